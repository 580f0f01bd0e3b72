/*
 * Groups the app's third-party SDK setup, one method per service: analytics and sharing, crash
 * reporting with upgrade checks, push, the X5 web core, the HTTP client with app updates, and
 * install attribution. Channel, version and device id are read from AppContext, so it must be
 * filled before these run. Crash reporting and push also subscribe to UserData with
 * observeForever, so each later user change forwards a non-empty user id to them.
 */
package com.valvovex.theater.modules.main.helper

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import cn.jpush.android.api.JPushInterface
import com.elvishew.xlog.XLog
import com.valvovex.theater.modules.main.network.OkHttpUpdateService
import com.tencent.bugly.Bugly
import com.tencent.bugly.BuglyStrategy
import com.tencent.bugly.beta.Beta
import com.tencent.smtt.sdk.QbSdk
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.xinstall.XInstall
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.entity.UpdateError
import com.zhy.http.okhttp.OkHttpUtils
import ezy.handy.extension.runInContext
import me.dradalin.framework.AppContext
import me.dradalin.framework.UserData
import me.dradalin.framework.data.UserInfo
import me.dradalin.framework.extenstion.showToast
import me.dradalin.framework.network.interceptor.EncryptInterceptor
import me.dradalin.framework.util.InstallDataHolder
import okhttp3.OkHttpClient
import java.util.HashMap

object SdkInitializer {

    fun initUmeng(app: Application) {
        UMConfigure.init(app, "YOUR_UMENG_APP_KEY", AppContext.channel, UMConfigure.DEVICE_TYPE_PHONE, null)
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_UMENG_APP_KEY")
        PlatformConfig.setWXFileProvider("${app.packageName}.fileprovider")
    }

    fun initBugly(app: Application) {
        val strategy = BuglyStrategy()
        //自定义渠道标识
        strategy.appChannel = AppContext.channel
        //自定义版本号
        strategy.appVersion = AppContext.versionName
        //自定义设备信息
        strategy.deviceID = AppContext.deviceId
        //自定义是否上报进程信息
        strategy.setUploadProcess(AppContext.testFlag)

        // Upgrade checks run automatically and packages download on Wi-Fi. Hotfix patching,
        // restarting on screen-off and automatic patch download are all off.
        Beta.appChannel = AppContext.channel
        Beta.autoInit = true
        Beta.autoCheckUpgrade = true
        Beta.autoDownloadOnWifi = true
        Beta.enableHotfix = false
        Beta.setPatchRestartOnScreenOff = false
        Beta.canAutoPatch = false
        Beta.canAutoDownloadPatch = false

        // debugFlag is Bugly's debug switch. The strategy and Beta fields are all set above so
        // that they are in place when init receives them.
        Bugly.init(app, "YOUR_BUGLY_APP_ID", AppContext.debugFlag, strategy)

        // initSdks calls initBugly from a background thread, so the UserData observer is
        // registered via a post to the main looper instead.
        Handler(Looper.getMainLooper()).post {
            registerBuglyUserObserver()
        }
    }

    private fun registerBuglyUserObserver() {
        UserData.observeForever(::updateBuglyUser)
    }

    /**
     * Empty user ids are skipped, so an id already given to Bugly stays until a non-empty one
     * arrives.
     */
    private fun updateBuglyUser(info: UserInfo) {
        if (!TextUtils.isEmpty(info.userId)) {
            Bugly.setUserId(AppContext.application, info.userId)
        }
    }


    fun initJPush(app: Application) {
        JPushInterface.setDebugMode(false)
        JPushInterface.init(app)
        JPushInterface.setChannel(app, AppContext.channel)

        app.runInContext {
            // Each non-empty user id becomes the JPush alias with sequence 0. Empty ids leave the
            // current alias untouched.
            UserData.observeForever { info ->
                if (info.userId.isNotEmpty()) {
                    JPushInterface.setAlias(app, 0, info.userId)
                }
            }
        }
    }

    fun initQbSdk(app: Application) {
        val map = HashMap<String, Any>()
        // These TBS options are applied before initX5Environment, so the core starts with them.
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
        // Allows the X5 core to be downloaded over mobile data too.
        QbSdk.setDownloadWithoutWifi(true)

        QbSdk.initX5Environment(app, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {

            }

            // Only logs whether the X5 core loaded; onCoreInitFinished is empty.
            override fun onViewInitFinished(isX5: Boolean) {
                XLog.d("isX5==$isX5")
            }
        })
    }

    /**
     * All OkHttpUtils requests go through an EncryptInterceptor built from the embedded key
     * string. XUpdate then uses OkHttpUpdateService for its own requests.
     */
    fun initNetworkAndUpdate(app: Application) {
        OkHttpUtils.initClient(OkHttpClient.Builder()
                .addInterceptor(EncryptInterceptor("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAofoePapGHAZ0K81sYJRwsEdJb6CcJYaSETiCHHNufy/de9itNW4x/62UsTcFFG4rmXEsa4yTCgn/vjyYb3uPrTI8BNs+tTCATucTpGoFOqMdm3QCQeJux/kJGkvhx3zQXGR3qHjMedoeBygng/RpUaYqcxAXBzE15DlppOq22ZrsfMGwUmWfPXT/73xmdFP2PHDgPf2mQ+OCrEXLEo7L6E7uHEVxl4vS67sQ2vXzvEkT3a8p24wcaiALaCEz27DlXYiKtRoxC5lkPHgLA8hFbOmU+NfJOmFwkgr0HLmcyNBoIkhAMihgzokCkjpL+hBXuoms5dWNoXvXUSa0dn+BXQIDAQAB"))
                .build())

        // Update checks use POST (isGet false), need no Wi-Fi, never install silently and are not
        // in auto mode. Any failure is sent to logUpdateError.
        XUpdate.get()
                .debug(false)
                .isWifiOnly(false)
                .isGet(false)
                .isAutoMode(false)
                .setOnUpdateFailureListener { error -> logUpdateError(error) }
                .supportSilentInstall(false)
                .setIUpdateHttpService(OkHttpUpdateService())
                .init(app)

    }

    /**
     * Every update failure reaches the user as a toast showing the error's toString text.
     */
    private fun logUpdateError(e: UpdateError) {
        e.printStackTrace()
        showToast(e.toString())
    }

    /**
     * Not called from initSdks. Turns off XInstall debug output after init, then has
     * InstallDataHolder load the install parameters.
     */
    fun initXInstall(app: Application) {
        XInstall.init(app)
        XInstall.setDebug(false)
        InstallDataHolder.loadInstallParams()
    }
}
