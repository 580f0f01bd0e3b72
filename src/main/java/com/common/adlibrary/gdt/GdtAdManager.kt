/*
 * Starts the GDT SDK with the app id, then sets global options: extra user data with "shakable"
 * set to "0", and channel 1. The debug flag is not used here.
 */
package com.common.adlibrary.gdt

import android.app.Activity
import android.app.Application
import com.common.adlibrary.ads.AdPlatform
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting

object GdtAdManager: AdPlatform {

    val rewardListeners: MutableMap<Activity, RewardVideoADListener> = mutableMapOf()

    override fun initSdk(app: Application, debug: Boolean) {
        GDTAdSdk.init(app, "YOUR_GDT_APP_ID")
        val extraUserData = hashMapOf<String, String>().apply {
            put("shakable", "0")
        }
        GlobalSetting.setExtraUserData(extraUserData)
        GlobalSetting.setChannel(1)
    }
}
