package com.common.adlibrary.ads

import android.app.Application

/** An ad network whose SDK AdSdk starts: AdChannel.init runs initSdk. */
interface AdPlatform : AdChannel {
    fun initSdk(app: Application, debug: Boolean)

    override fun init(app: Application, debug: Boolean) = initSdk(app, debug)
}
