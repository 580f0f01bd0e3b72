/*
 * Starts the ad SDK and then, only from its success callback, the content (DP) SDK, so a failed ad
 * init never starts the second one. The DP init result is logged and posted as a sticky InitResult
 * through LiveBus, so subscribers that register later still receive it. DpPrivacyController
 * answers the DP SDK's teenager-mode check from the teenagerMode flag on this object.
 */
package com.common.adlibrary.tt

import android.app.Application
import android.content.Context
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.IDPPrivacyController
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.common.adlibrary.R
import com.common.adlibrary.ads.AdPlatform
import com.common.adlibrary.model.InitResult
import com.elvishew.xlog.XLog
import me.dradalin.framework.LiveBus

object TtAdInitializer: AdPlatform {

    /**
     * Exposed as a plain static field for Java callers. The privacy controller reads it each time
     * it is asked rather than copying it at init.
     */
    @JvmField
    var teenagerMode: Boolean = false

    override fun initSdk(app: Application, debug: Boolean) {
        val config = TTAdConfig.Builder()
            .appId("YOUR_TT_APP_ID")
            .useTextureView(true)
            .appName(app.getString(R.string.app_name))
            .titleBarTheme(1)
            .allowShowNotify(true)
            .allowShowPageWhenScreenLock(true)
            .debug(debug)
            .directDownloadNetworkType(4)
            .supportMultiProcess(false)
            .build()

        TTAdSdk.init(app, config, TtInitListener(app))
        XLog.d("TT ad version==${TTAdSdk.getAdManager().sdkVersion}")
    }

    private fun initDpSdk(application: Application) {
        val sharedPreferences = application.getSharedPreferences("sp_dpsdk", Context.MODE_PRIVATE)
        // Uses the large font only when the stored flag is true; if the key is missing, the flag
        // defaults to false.
        val isLargeTextMode = sharedPreferences?.getBoolean("sp_key_xl_font", false) ?: false

        val builder = DPSdkConfig.Builder()
            .debug(true)
            .disableABTest(false)
            .newUser(false)
            .aliveSeconds(0)
            .needInitAppLog(false)
            .initListener{
                // Sends both success and failure through postDpInitResult, so subscribers get a
                // result either way.
                isSuccess, message -> postDpInitResult(isSuccess, message)
            }
            .fontStyle(
                if (isLargeTextMode) DPSdkConfig.ArticleDetailListTextStyle.FONT_XL
                else DPSdkConfig.ArticleDetailListTextStyle.FONT_NORMAL
            )
        builder.luckConfig(DPSdkConfig.LuckConfig().application(application).enableLuck(false))
        val config = builder.build()
        // 隐私控制组件
        config.setPrivacyController(DpPrivacyController())

        // Reached only from TtInitListener.success, after the ad SDK has started.
        DPSdk.init(application, "SDK_Setting_YOUR_TT_APP_ID.json", config)
    }

    private fun postDpInitResult(isSuccess: Boolean, message: String?) {
        XLog.v("initDp isSuccess=$isSuccess  message=$message ")
        val initResult = InitResult(isSuccess)
        // The sticky post keeps the last result for observers that register later.
        LiveBus.getLiveData(InitResult::class.java).postSticky(initResult)
    }

    class TtInitListener(private val app: Application): TTAdSdk.InitCallback {
        override fun success() {
            XLog.d("TTAd init success")
            initDpSdk(app)
        }

        override fun fail(code: Int, msg: String?) {
            XLog.d("TTAd init fail code==$code ,msg==$msg")
        }
    }

    class DpPrivacyController : IDPPrivacyController() {
        override fun isTeenagerMode(): Boolean {
            return teenagerMode
        }
    }
}
