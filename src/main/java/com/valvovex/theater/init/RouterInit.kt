package com.valvovex.theater.init

import android.app.Application
import com.valvovex.theater.TheaterApp
import ezy.arch.initiator.Initiator
import ezy.arch.router.Router

/** Loads every module's route table and takes links in the app's own scheme. */
class RouterInit : Initiator {
    override fun init(app: Application) {
        Router.loadModules(TheaterApp.MODULES)
        Router.registerSchemes(SCHEME)
    }

    companion object {
        const val SCHEME = "theater"
    }
}
