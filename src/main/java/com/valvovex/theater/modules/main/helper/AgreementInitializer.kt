/*
 * Starts third-party SDKs once the user has agreed, and opens the main page. initSdks sets up ads,
 * the OAID lookup, the HTTP client with updates and the ad starter on the calling thread. It then
 * hands analytics, crash reporting, push and web-core setup to a new background thread. A
 * file-level flag makes any later call return at once. The OAID callback stores the id in
 * AppContext.cachedValue only when the device reports support and the id is non-null.
 */
package com.valvovex.theater.modules.main.helper

import android.app.Application
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IdSupplier
import com.common.adlibrary.AdSdk
import com.common.adlibrary.ads.startup.AdStarter
import com.elvishew.xlog.XLog
import me.dradalin.framework.AppContext
import me.dradalin.framework.util.navigate
import kotlin.concurrent.thread

private var initialized = false

fun initSdks(app: Application) {
    if (initialized) return  //避免重复初始化
    XLog.d("init after user agree")

    // 推出广告
    AdSdk.init(app, false)

    // 获取 OAID
    MdidSdkHelper.InitSdk(app, true) { isSupport, supplier ->
        saveOaid(isSupport, supplier)
    }
    SdkInitializer.initNetworkAndUpdate(app)
    AdStarter.start(app)

    // 在子线程初始化sdk
    thread {
        SdkInitializer.initUmeng(app)
        SdkInitializer.initBugly(app)
        SdkInitializer.initJPush(app)
        SdkInitializer.initQbSdk(app)
    }
    // The flag is set right after the worker thread starts, so a second call returns even while
    // that background setup is still running.
    initialized = true
}

private fun saveOaid(isSupport: Boolean, supplier: IdSupplier) {
    if (isSupport) {
        //当isSupported为true时，要对oaid,vaid,aaid进行null的判断。
        supplier.oaid?.let {
            AppContext.cachedValue = it
        }
    }
}

fun openMainPage(activity: AppCompatActivity) {
    // CLEAR_TOP makes an existing main-page instance in the task drop the activities above it
    // instead of stacking a new copy.
    navigate("main/index", flags = Intent.FLAG_ACTIVITY_CLEAR_TOP, context = activity)
}
