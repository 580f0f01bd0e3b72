/*
 * Builds the Kuaishou SDK config and starts the SDK with it. The app name comes from the string
 * resource through the imported getString helper, and the debug flag is passed through.
 * KsInitListener only logs whether initialization succeeded or failed, with the failure code and
 * message.
 */
package com.common.adlibrary.ks

import android.app.Application
import com.common.adlibrary.R
import com.common.adlibrary.ads.AdPlatform
import com.elvishew.xlog.XLog
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsInitCallback
import com.kwad.sdk.api.SdkConfig
import me.dradalin.framework.extenstion.getString

object KsAdInitializer: AdPlatform {

    override fun initSdk(app: Application, debug: Boolean) {
        val config = SdkConfig.Builder()
            .appId("YOUR_KS_APP_ID")
            .appName(getString(R.string.app_name))
            .showNotification(true)
            .debug(debug)
            .setInitCallback(KsInitListener())
            .build()
        KsAdSDK.init(app, config)
    }

    /**
     * The SDK calls this once init finishes; it only logs and tells no other part of the code.
     */
    class KsInitListener : KsInitCallback {
        override fun onSuccess() {
            XLog.d("KsAd init succeed")
        }

        override fun onFail(code: Int, msg: String?) {
            XLog.d("KsAd init fail code==$code  msg==$msg")
        }
    }
}
