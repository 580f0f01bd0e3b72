/*
 * Gives Koin the application context and four property values, two mipmap resource ids and two
 * ARGB colour ints, that definitions can read by key.
 */
package com.valvovex.theater.init

import android.app.Application
import android.graphics.Color
import com.valvovex.theater.R
import ezy.arch.initiator.Initiator
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/** Starts Koin, which the modules' KoinInits load their factories into, with the app's properties. */
class KoinInit : Initiator {
    override fun init(app: Application) {
        // Koin refuses a second startKoin in one process, so this initiator must run once.
        startKoin {
            androidContext(app)
            properties(mapOf(
                "launcherRound" to R.mipmap.ic_launcher_round,
                "upgradeTopResId" to R.mipmap.ic_upgrade_top,
                "upgradeBtnColor" to Color.WHITE,
                "upgradeThemeColor" to Color.parseColor("#FFFF5A5F"),
            ))
        }
    }
}
