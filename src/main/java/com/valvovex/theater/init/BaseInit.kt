package com.valvovex.theater.init

import android.app.Application
import ezy.arch.initiator.Initiator
import me.dradalin.framework.UserData

/** Runs last: a user still signed in from the last run gets their info again. */
class BaseInit : Initiator {
    override fun init(app: Application) {
        if (UserData.isLoggedIn()) UserData.refresh()
    }
}
