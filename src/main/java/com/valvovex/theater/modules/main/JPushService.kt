/*
 * Declares a JPush common service subclass with no added behavior.
 */
package com.valvovex.theater.modules.main

import cn.jpush.android.service.JCommonService

class JPushService: JCommonService()
