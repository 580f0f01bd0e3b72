/*
 * Initializes GMMediationAdSdk once per process with a config holding a fixed app id, app name and
 * debug flag.
 */
package com.common.adlibrary.ads

import android.content.Context
import com.bytedance.msdk.api.v2.GMAdConfig
import com.bytedance.msdk.api.v2.GMMediationAdSdk

object GroMoreInitializer {

    private var initialized = false

    fun init(context: Context) {
        // 初始化
        initSdk(context)
    }


    /**
     * 初始化SDK
     */
    private fun initSdk(context: Context) {
        // The flag is set only after initialize returns, so an initialize that throws is retried
        // on the next init.
        if (!initialized) {
            GMMediationAdSdk.initialize(context, buildConfig(context))
            initialized = true
        }
    }

    fun buildConfig(context: Context?): GMAdConfig {
        return GMAdConfig.Builder()
            .setAppId("YOUR_APP_ID")
            .setAppName("示例应用")
            .setDebug(true)
            .build()
    }

}
