package com.valvovex.theater

import android.app.Application
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import ezy.arch.initiator.Initiators
import me.dradalin.framework.AppContext

/**
 * The app's process: the framework's context and the log first (start-up tasks already write to
 * it), then every module's start-up tasks.
 */
class TheaterApp : Application() {

    override fun onCreate() {
        super.onCreate()
        AppContext.init(this)
        XLog.init(LogConfiguration.Builder().logLevel(if (AppContext.debugFlag) LogLevel.ALL else LogLevel.WARN).build())
        Initiators.start(this, MODULES)
    }

    companion object {
        /** The app's modules; their names are also the suffixes of their route tables. */
        val MODULES = arrayOf("theater", "main", "theaterCommon", "theaterDrama", "theaterHome", "theaterMine", "theaterWelfare")
    }
}
