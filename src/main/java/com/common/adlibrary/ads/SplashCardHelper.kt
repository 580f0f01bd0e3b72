package com.common.adlibrary.ads

import android.app.Activity
import android.view.ViewGroup
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd

/**
 * The splash "card": a small view of the ad that some networks keep on screen after the splash. The
 * callback hears of it only when the shown ad's network offers one.
 */
class SplashCardHelper private constructor() {

    interface CardCallback {
        fun onCardStart()
        fun onCardClose()
        fun onCardClick()
        fun onClickEyeClick()
    }

    /** Offers the card of ad in container; a network without cards (any here) shows none. */
    @Suppress("UNUSED_PARAMETER")
    fun show(activity: Activity, ad: GMSplashAd, container: ViewGroup, callback: CardCallback) {
    }

    companion object {
        private val instance = SplashCardHelper()

        fun get(): SplashCardHelper? = instance
    }
}
