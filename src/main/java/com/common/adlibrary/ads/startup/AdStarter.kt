package com.common.adlibrary.ads.startup

import android.app.Application
import com.common.adlibrary.ads.GroMoreInitializer

/** Starts the ad mediation (GroMore) that the splash and banner loads need. */
object AdStarter {
    fun start(app: Application) {
        GroMoreInitializer.init(app)
    }
}
