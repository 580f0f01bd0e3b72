/*
 * Shows a splash screen and then opens the main page, either after a splash ad or without one.
 * onCreate and onNewIntent pass each launch intent to the install wake-up listener and the link
 * handler; initView either asks for privacy consent or, once the container is laid out, requests
 * an ad. The ad load callback and the ad listener built in createCallbacks share splashAd, the
 * click flags and delayJob. Each path to the main page cancels or outruns the other timers, and
 * most paths end by opening the main page and finishing.
 */
package com.valvovex.theater.modules.main.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash
import com.common.adlibrary.ads.SplashCardHelper
import com.common.adlibrary.config.AdNetworkConfig
import com.common.adlibrary.model.InitResult
import com.elvishew.xlog.XLog
import com.valvovex.theater.modules.main.R
import com.valvovex.theater.modules.main.databinding.ActivitySplashBinding
import com.valvovex.theater.modules.main.helper.openMainPage
import com.valvovex.theater.modules.main.ui.protocol.ProtocolDialog
import com.umeng.umlink.MobclickLink
import com.umeng.umlink.UMLinkListener
import com.xinstall.XInstall
import com.xinstall.listener.XWakeUpListener
import com.xinstall.model.XAppData
import ezy.handy.delegate.IntentExtra
import kotlin.system.exitProcess
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.jessyan.autosize.internal.CancelAdapt
import me.dradalin.framework.AppConfig
import me.dradalin.framework.isLocalVersionNewer
import me.dradalin.framework.LiveBus
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.showToast
import me.dradalin.framework.ui.databinding.BindingActivity
import me.dradalin.framework.util.getChannelCode
import me.dradalin.framework.util.isPrivacyPolicyAgreed
import me.dradalin.framework.util.navigate

@SuppressLint("CustomSplashScreen")
internal class SplashActivity :
    BindingActivity<ActivitySplashBinding>(R.layout.activity_splash), CancelAdapt {

    /**
     * Read from the launching intent and false when absent; when true, afterConfig finishes
     * without opening the main page.
     */
    private val isFromAdLauncher: Boolean by IntentExtra(defaultValue = false, key = "isFromAdLauncher")

    /**
     * Read in onCreate from a string resource; loadSplashAd does nothing while it is null.
     */
    private var adUnitId: String? = null

    private var splashAd: GMSplashAd? = null
    private var splashAdListener: GMSplashAdListener? = null
    private var loadCallback: GMSplashAdLoadCallback? = null

    /**
     * Set by the ad and card click callbacks; afterConfig resets cardClicked before it navigates.
     */
    private var adClicked = false
    private var cardClicked = false
    private var isTargetPlatform = false

    private val logTag = "SplashActivity"

    private var firstResume = true;//是否是第一次onResume
    private var delayJob:Job?=null//8秒后默认跳转

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adUnitId = getString(R.string.splash_unit_id)

        // This runs before the task-root check, so wake-up parameters are logged even when the
        // activity finishes at once.
        XInstall.getWakeUpParamEvenErrorAlsoCallBack(this, intent, installListener)

        //非任务根且由桌面入口启动时直接结束
        if (!isTaskRoot && intent != null) {
            val action = intent.action
            // A launcher MAIN intent on an activity that is not the task root means the app's task
            // already exists, so finishing here returns the user to it without replaying the
            // splash.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action == Intent.ACTION_MAIN) {
                finish()
                return
            }
        }

        MobclickLink.handleUMLinkURI(this, intent?.data, linkListener);
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        XInstall.getWakeUpParamEvenErrorAlsoCallBack(this, intent, installListener)
        MobclickLink.handleUMLinkURI(this, intent?.data, linkListener);
    }
    override fun initView() {
        getChannelCode()
        binding.splashImage.setImageResource(R.mipmap.ic_launcher)
        createCallbacks()
        // Posting waits for the first layout, so the container has a real width and height when
        // loadSplashAd sizes the ad slot.
        binding.lytAdContainer.post {
            if (application.isPrivacyPolicyAgreed())
                loadSplashAd()
        }
        if (!application.isPrivacyPolicyAgreed()){
            // On consent, the ad waits for an InitResult event on LiveBus before loading;
            // privacyAgreed is posted afterwards. On refusal, the whole process exits with status
            // 0.
            val p = ProtocolDialog(this,{//同意
                LiveBus.getLiveData(InitResult::class.java).observe(this, Observer{
                    loadSplashAd()
                })
                UserData.privacyAgreed.postValue(true)
            },{//拒绝
                finish()
                exitProcess(0)
            })
            p.show()
        }else{
            // Fallback for users who already agreed: if no ad view has been added to the container
            // within 3 seconds, afterConfig navigates without an ad.
            lifecycleScope.launch {
                delay(3000)
                if (binding.lytAdContainer.childCount==0){
                    afterConfig()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume starts the 8-second timer. Any later resume, for example returning
        // after an ad click that left the screen, opens the main page at once.
        if(firstResume) {
            delayJob =  lifecycleScope.launch {
                delay(8000)
                openMainPage(this@SplashActivity)
                finish()
            }
            firstResume = false
        }else{
            openMainPage(this)
            finish()
        }
    }

    private fun afterConfig() {//判断隐私权，跳转Main
        cardClicked = false
        if(!isFromAdLauncher) {
            // Runs only while resumed. It polls the app config every 100 ms and continues once
            // androidAppVersion is non-null, so navigation waits for the remote config to arrive.
            lifecycleScope.launchWhenResumed {
                while (true) {
                    val c = AppConfig.configLiveData.value
                    if (c?.androidAppVersion != null){
                        break
                    }
                    delay(100)
                }
                AppConfig.privacyAccepted = isLocalVersionNewer()
                if(UserData.isLoggedIn()){
                    if (!application.isPrivacyPolicyAgreed()) {
                        openMainPage(this@SplashActivity)
                    }else{
                        openMainPage(this@SplashActivity)
                    }
                }else{
                    openMainPage(this@SplashActivity)
                }
                finish()
            }
        } else {
            finish()
        }
    }

    @SuppressLint("MissingPermission")
    private fun loadSplashAd() {
        // A missing unit id ends the call quietly, which leaves the 3- and 8-second timers to move
        // the user on.
        val id = adUnitId ?: return
        val ad = GMSplashAd(this, id)
        splashAd = ad
        ad.setAdSplashListener(splashAdListener)

        // The slot takes the container's pixel size, which is why loadSplashAd is called only
        // after layout.
        val slot = GMAdSlotSplash.Builder()
            .setImageAdSize(binding.lytAdContainer.width, binding.lytAdContainer.height)
            .build()

        val networkRequestInfo = AdNetworkConfig.getNetworkRequestInfo()
        // The result arrives through loadCallback, and display events arrive through
        // splashAdListener. Both must exist first, which is why createCallbacks runs before any
        // load.
        ad.loadAd(slot, networkRequestInfo, loadCallback)
    }

    private fun createCallbacks() {
        loadCallback = object : GMSplashAdLoadCallback {
            // A failed load skips the ad entirely: the main page opens at once and the load info
            // is only logged.
            override fun onSplashAdLoadFail(adError: AdError) {
                Log.d(logTag, adError.message)
                Log.e(logTag, "load splash ad error : ${adError.code}, ${adError.message}")
                openMainPage(this@SplashActivity)
                finish()
                splashAd?.let { ad ->
                    Log.d(logTag, "ad load infos: ${ad.adLoadInfoList}")
                }
            }

            override fun onSplashAdLoadSuccess() {
                splashAd?.let { ad ->
                    SplashCardHelper.get()?.show(this@SplashActivity, ad, binding.lytAdContainer,
                        object : SplashCardHelper.CardCallback {
                            override fun onCardStart() {
                                Log.e(logTag, "onSplashCardStart")
                            }

                            override fun onCardClose() {
                                Log.e(logTag, "onSplashCardClose")
                                // Closing the card opens the main page, clears the container and
                                // finishes, the same as dismissing the ad.
                                openMainPage(this@SplashActivity)
                                binding.lytAdContainer.removeAllViews()
                                finish()
                            }

                            override fun onCardClick() {
                                cardClicked = true
                                Log.e(logTag, "onSplashCardClick")
                            }

                            override fun onClickEyeClick() {
                                cardClicked = true
                                Log.e(logTag, "onSplashClickEyeClick")
                            }

                        })
                    ad.showAd(binding.lytAdContainer)

                    isTargetPlatform = ad.adNetworkPlatformId == 6

                    Log.d(logTag, "ad load infos: ${ad.adLoadInfoList}")
                }
                Log.e(logTag, "load splash ad success ")

                delayJob?.cancel()//关闭默认的8秒打开主页的任务
                // The default timer is replaced rather than kept, so the full 8 seconds count from
                // the moment the ad loads, not from the first resume.
                delayJob =  lifecycleScope.launch {//8秒后跳转到主页
                    delay(8000)
                    openMainPage(this@SplashActivity)
                    finish()
                }
            }

            override fun onAdLoadTimeout() {
            }
        }

        splashAdListener = object : GMSplashAdListener {

            override fun onAdClicked() {
                adClicked = true
                Log.d(logTag, "onAdClicked")
                // Cancelling here stops the timer from opening the main page while the user is
                // viewing the ad's target.
                delayJob?.cancel()//取消8秒后的默认跳转
            }

            override fun onAdShow() {
                Log.d(logTag, "onAdShow")
            }

            override fun onAdShowFail(adError: AdError) {
                Log.d(logTag, "onAdShowFail")
                // A display failure requests a new ad into the same container, using the same
                // listeners.
                loadSplashAd()
            }

            override fun onAdSkip() {
                delayJob?.cancel()//取消8秒后的默认跳转
                Log.d(logTag, "onAdSkip")
                openMainPage(this@SplashActivity)
                finish()
            }

            override fun onAdDismiss() {
                delayJob?.cancel()//取消8秒后的默认跳转
                openMainPage(this@SplashActivity)
                finish()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes HOME and BACK key events, so these keys never reach the default
        // handling while the splash is shown.
        val disabled = keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK
        return if (disabled) true else super.onKeyDown(keyCode, event)
    }

    private val linkListener = object : UMLinkListener {
        override fun onLink(path: String, params: HashMap<String, String>?) {
            XLog.d("onLink path==$path")
            // Drops a single leading slash before navigation, e.g. "/detail" becomes "detail"; a
            // path without a slash is used unchanged.
            val realPath =  if (path.startsWith("/")) path.substring(1) else path
            XLog.d("onLink realPath==$realPath")
            // When no user is logged in, the link is ignored and the normal splash flow continues.
            if(UserData.isLoggedIn()) {//用户已经登录，触发跳转
                val bundle = Bundle()
                if (!params.isNullOrEmpty()) {
                    // Each parameter is copied into the bundle as a string extra, and a null or
                    // empty map yields an empty bundle.
                    for ((key, value) in params) {
                        bundle.putString(key, value)
                    }
                }
                navigate(realPath, bundle, context = this@SplashActivity)
                finish()
            }
        }

        override fun onInstall(params: HashMap<String, String>, uri: Uri) {
            // 参数为空时不处理
            if (params.isNotEmpty()) {
                if (uri.toString().isNotEmpty()) {
                    // Passes the install link URI back into the link handler with this same
                    // listener, so a matching link arrives through onLink.
                    MobclickLink.handleUMLinkURI(this@SplashActivity, uri, this)
                }
            }
        }

        override fun onError(error: String?) {
            // A null error shows nothing; any other message is shown as a toast.
            error?.let { showToast(it) }
        }
    }

    //只记录唤醒参数或错误信息
    private val installListener = InstallListener()

    class InstallListener : XWakeUpListener() {

        // Only logs: on success it logs the channel code, the uo and co extras and the time span,
        // and on error it logs the error code and message.
        override fun onWakeUpFinish(appData: XAppData?, error: com.xinstall.model.XAppError?) {
            if (error == null) {
                if (appData != null) {
                    val channelCode: String? = appData.channelCode
                    val data: Map<String, String> = appData.extraData
                    val uo: String? = data["uo"]
                    val co: String? = data["co"]
                    val timeSpan: String? = appData.timeSpan
                    XLog.d("channelCode=="+channelCode+" ,uo=="+uo+" ,co=="+co+" ,timeSpan=="+timeSpan+" ")
                }
            }else{
                val errorCode: String? = error.errorCode
                val errorMsg: String? = error.errorMsg
                XLog.d("errorCode=="+errorCode+" ,errorMsg=="+errorMsg)
            }
        }
    }
}
