package com.valvovex.theater.init

import android.app.Application
import com.umeng.commonsdk.UMConfigure
import ezy.arch.initiator.Initiator
import me.dradalin.framework.AppContext

/** Umeng's pre-initialisation, which collects nothing; the full start waits for privacy consent. */
class UmsdkInit : Initiator {
    override fun init(app: Application) {
        UMConfigure.preInit(app, "YOUR_UMENG_APP_KEY", AppContext.channel)
    }
}
