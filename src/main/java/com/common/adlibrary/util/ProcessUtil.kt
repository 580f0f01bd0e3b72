package com.common.adlibrary.util

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

object ProcessUtil {
    /** This process's name, or null where the system does not tell it. */
    fun getProcessName(context: Context): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return Application.getProcessName()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
    }

    /** Where an ad SDK keeps a destroyed activity, drops it; none of the SDKs here keeps one. */
    @Suppress("UNUSED_PARAMETER")
    fun releaseActivity(activity: Activity) {
    }
}
