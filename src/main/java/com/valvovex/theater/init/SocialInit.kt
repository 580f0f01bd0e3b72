package com.valvovex.theater.init

import android.app.Application
import ezy.arch.initiator.Initiator
import ezy.sdk3rd.social.SocialSdk
import ezy.sdk3rd.social.platforms.WeixinAuthorize

/** Signs in with WeChat through the app's social SDK. */
class SocialInit : Initiator {
    override fun init(app: Application) {
        SocialSdk.register("weixin") { WeixinAuthorize(it, "YOUR_WEIXIN_APP_ID") }
    }
}
