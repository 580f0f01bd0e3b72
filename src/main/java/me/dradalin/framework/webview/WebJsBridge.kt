/*
 * Exposes native device, account, navigation, sharing and layout helpers to JavaScript running in
 * a WebView. Page script calls the @JavascriptInterface methods, which may run off the main
 * thread, so methods that touch UI move onto it through runOnUiThread, webView.post or
 * lifecycleScope. Many methods take a JSON string and read it with optString, which yields an
 * empty string for a missing key. Values come from the global UserData and AppContext objects, and
 * openUrl is open so subclasses can change how downloadApp opens links.
 */
package me.dradalin.framework.webview

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.elvishew.xlog.XLog
import com.gyf.immersionbar.ImmersionBar
import com.tencent.smtt.sdk.WebView
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import ezy.handy.delegate.PreferenceDelegate
import ezy.handy.extension.metaValue
import ezy.handy.extension.px2dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.dradalin.framework.AppContext
import me.dradalin.framework.LiveBus
import me.dradalin.framework.UserData
import me.dradalin.framework.event.UserInfoEvent
import me.dradalin.framework.extenstion.toPx
import me.dradalin.framework.extenstion.statusBarHeight
import me.dradalin.framework.network.utils.SignUtils
import me.dradalin.framework.util.BitmapCompressor
import me.dradalin.framework.util.handleUnityRequest
import me.dradalin.framework.util.navigate
import org.json.JSONObject
import java.net.URI

/**
 * One instance is bound to one activity and its WebView; the activity is used to start intents,
 * query the package manager and run share and lifecycle work.
 */
open class WebJsBridge(
    private val activity: AppCompatActivity,
    private val webView: WebView,
    val immersionBar: ImmersionBar?
) {

    // Per-user guide flag kept in preferences
    private var tbGuide: String by PreferenceDelegate("1", "tb" + UserData.userId)

    @JavascriptInterface
    fun getDeviceId(): String? = AppContext.deviceId

    @JavascriptInterface
    fun getToken(): String? = UserData.token.value

    @JavascriptInterface
    fun getUid(): String? = UserData.uid.value

    @JavascriptInterface
    fun getBaseUrl(): String? = activity.metaValue("API_BASE_URL")

    /**
     * Returns true when at least one activity resolves the URL under MATCH_DEFAULT_ONLY.
     */
    @JavascriptInterface
    fun canGo(url: String): Boolean {
        return try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            activity.packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY).isNullOrEmpty().let {
                // This return leaves canGo directly, not just the let block.
                return !it
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, so false comes from the
     * catch rather than from the null check.
     */
    @JavascriptInterface
    fun isInstalled(applicationId: String): Boolean {
        return try {
            activity.packageManager.getPackageInfo(
                applicationId,
                0
            ) != null
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            false
        }
    }


    /**
     * The uri string is parsed with java.net.URI, which throws URISyntaxException on malformed
     * input before signing happens.
     */
    @JavascriptInterface
    fun sign(method: String, uri: String, hashBody: String): String?
            = SignUtils.sign(AppContext.apiKey, method, URI(uri), hashBody)

    // region open link
    @JavascriptInterface
    fun go(url: String?) {
        url?.let { navigate(it) }
    }

    @JavascriptInterface
    fun route(url: String?) {
        // Expects a JSON object such as {"url": ...}, not a bare URL like go does.
        url?.let {
            val json = JSONObject(it)
            navigate(json.optString("url"))
        }
    }

    @JavascriptInterface
    fun routeOtherApp(url: String?) {
        url?.let {
            val json = JSONObject(it)
            val intent = Intent("router", Uri.parse("router://${json.optString("scheme")}"))
            // NEW_TASK starts the target in its own task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("url", json.optString("url"))
            activity.startActivity(intent)
        }
    }
    // endregion


    @JavascriptInterface
    fun back() {
        activity.runOnUiThread {
            activity.onBackPressed()
        }
    }

    @JavascriptInterface
    fun openApp(content: String?) {
        val json = JSONObject(content)
        val app = json.optString("app")

        // getLaunchIntentForPackage returns null when the package has no launcher entry, in which
        // case nothing is started.
        val launch =
            activity.packageManager.getLaunchIntentForPackage(app)
        launch?.let { activity.startActivity(it) }
    }

    @JavascriptInterface
    fun existApp(content: String?): String {
        val json = JSONObject(content)
        val app = json.optString("app")
        var ok = false
        // An empty app name skips the lookup and reports "0".
        if (app.isNotEmpty()) {
            var packageInfo: PackageInfo? = null
            try {
                packageInfo = activity.packageManager.getPackageInfo(app, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            if (packageInfo != null) {
                ok = true
            }
        }
        // Answers "1" or "0" as strings instead of a Boolean.
        return if (ok) "1" else "0"
    }

    @JavascriptInterface
    fun downloadApp(downUrl: String?) {
        // The argument must be the same JSON shape openUrl reads, with a "url" key.
        openUrl(downUrl)
    }

    open fun openUrl(body: String?) {
        val json = JSONObject(body)
        val url = json.optString("url")
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        activity.startActivity(intent)
    }

    @JavascriptInterface
    fun close() {
        activity.finish()
    }

    @JavascriptInterface
    fun getIsGuide(): String {
        activity.getSharedPreferences("taobao_guide", Context.MODE_PRIVATE)
            .getString("tb" + UserData.userId, "1")
        return "0"
    }

    @JavascriptInterface
    fun setStatusColor(json: String) {
        val obj = JSONObject(json)
        val color = obj.optString("color")

        // ImmersionBar must run on the UI thread, so the change is posted to the WebView. A color
        // of "0" turns on dark status-bar icons and any other value turns them off, and a null
        // immersionBar makes this a no-op.
        webView.post {
            immersionBar?.statusBarDarkFont(color == "0")?.init()
        }
    }

    @JavascriptInterface
    fun shareImage(type: String, image: String) {
        // lifecycleScope cancels this work if the activity is destroyed before the image loads.
        activity.lifecycleScope.launch {
            // An image that fails to load shares nothing.
            val bitmap = try {
                withContext(Dispatchers.IO) {
                    // submit().get() blocks until Glide finishes, so it runs on the IO dispatcher.
                    Glide.with(activity).asBitmap().load(image).submit().get()
                }
            } catch (e: Exception) {
                return@launch
            }

            // Compresses to at most 300 * 1024 = 307,200 bytes of JPEG; the same bytes serve as
            // both image and thumbnail.
            val data = BitmapCompressor.compressToLimit(bitmap, 300 * 1024, Bitmap.CompressFormat.JPEG)

            // "towxtimeline" shares to WeChat Moments; every other type goes to a WeChat chat.
            val share = if (type == "towxtimeline") SHARE_MEDIA.WEIXIN_CIRCLE else SHARE_MEDIA.WEIXIN

            val umImage = UMImage(activity, data)
            umImage.setThumb(UMImage(activity, data))

            ShareAction(activity)
                .setPlatform(share)
                .withMedia(umImage)
                .share()
        }
    }

    @JavascriptInterface
    fun webFullScreen() {
        // postValue lets this background-thread call reach LiveBus observers, which decide what
        // the event does.
        LiveBus.getLiveData(UserInfoEvent::class.java).postValue(UserInfoEvent())
    }

    @JavascriptInterface
    fun getStatusBarHeight(type: String?): Int {
        // Type "2" returns raw pixels; any other value, including null, returns the px2dp result
        // truncated by toInt, so 24.7 becomes 24.
        val result = if (type == "2") {
            statusBarHeight
        } else {
            AppContext.application.px2dp(statusBarHeight).toInt()
        }

        XLog.d("type==$type,result==$result")
        return result
    }

    @JavascriptInterface
    fun getNavBarHeight(type: String?): Int {
        // The navigation bar is treated as a fixed 44 dp; type "2" converts that to pixels through
        // toPx.
        val result = if (type == "2") {
            44f.toPx()
        } else {
            44
        }
        XLog.d("type==$type,result==$result")
        return result
    }

    @JavascriptInterface
    fun requestJS(s: String) {
        // The raw string and this WebView go to handleUnityRequest, which does all of the
        // handling.
        s.handleUnityRequest(webView)
    }
}
