/*
 * Holds global application state. init stores the Application, registers ActivityTracker to follow
 * the current activity and the foreground state, and copies splash ads from each ConfigInit into
 * AppConfig. The lazy values (flags, version, channel, user agent, API key and URL) and the device
 * id getters read application, so init must run before any of them is touched. Device identifiers
 * are read only after UserData.privacyAgreed is true.
 */
package me.dradalin.framework

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Base64
import com.meituan.android.walle.WalleChannelReader
import ezy.extension.decodeBytes
import ezy.handy.extension.getMetaData
import ezy.handy.extension.getVersionCode
import ezy.handy.extension.getVersionName
import ezy.handy.extension.isDebug
import ezy.handy.extension.isTest
import ezy.handy.utility.CryptoHelper
import ezy.handy.utility.DeviceInfo
import java.lang.ref.WeakReference
import java.util.Locale
import javax.crypto.Cipher
import me.dradalin.framework.data.ConfigInit
import me.dradalin.framework.network.gson
import me.dradalin.framework.ui.ArchActivity

@Suppress("DEPRECATION", "HasPlatformType")
object AppContext {
    lateinit var application: Application
    var inForeground = false

    private val activityTracker = ActivityTracker()

    val debugFlag: Boolean by lazy { application.isDebug() }
    val testFlag: Boolean by lazy { application.isTest() }
    /**
     * Returns "" until privacy is agreed. After that it tries getDeviceId, then the Android ID,
     * then getOrCreateUuid, and an exception from getDeviceId is treated like a null result.
     */
    val deviceId: String?
        get() {
            var deviceId: String? = ""
            if (UserData.privacyAgreed.value == true) {
                try {
                    deviceId = DeviceInfo.getDeviceId(application)
                } catch (e: Exception) {
                    deviceId = null
                }
                if (deviceId == null) {
                    deviceId = DeviceInfo.getAndroidId(application)
                    if (deviceId == null) {
                        deviceId = DeviceInfo.getOrCreateUuid(application)
                    }
                }
            }
            return deviceId
        }

    /**
     * Uses only the Android ID and returns "" before privacy is agreed or when the lookup throws;
     * a null Android ID becomes the text "null" through toString.
     */
    val safeDeviceId: String
        get() {
            var deviceId: String? = ""
            try {
                if (UserData.privacyAgreed.value == true) {
                    deviceId = DeviceInfo.getAndroidId(application)
                }
            } catch (e: Exception) {
            }
            return deviceId.toString()
        }

    val versionName: String by lazy { application.getVersionName() }
    val versionCode: Int by lazy { application.getVersionCode() }
    /**
     * The string template turns a null channel into the text "null".
     */
    val channel: String by lazy { getWalleChannel(application) }
    /**
     * This is computed once, on first use, so it keeps whatever deviceId was at that moment;
     * before privacy agreement that is an empty string.
     */
    val userAgent: String by lazy { application.userAgentFor }

    fun getWalleChannel(context: Context): String {
        val channel = WalleChannelReader.getChannel(context, "qa")
        return "$channel"
    }

    /**
     * The format gives something like "com.example.app/1.2.3 (Linux; U; Android 13; en-us) (qa;
     * 45)" followed directly by deviceId with no separator. versionName, channel and versionCode
     * refer to AppContext's lazy values.
     */
    private val Context.userAgentFor: String
        get() = String.format(
            "%s/%s (Linux; U; Android %s; %s-%s) (%s; %s)%s",
            packageName,
            versionName,
            Build.VERSION.RELEASE,
            Locale.getDefault().language,
            Locale.getDefault().country.lowercase(Locale.getDefault()),
            channel,
            versionCode,
            deviceId
        )

    private const val publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAy5HaGyYPi7G+pDMPXRjvj8AJQ3rrr7GrMe15P5aPNmfX6Ww5q299cZuabjUwRTabGlecUFDYwYWlXQ+7E8QPx+rxcDpEdFs07CEfNQrr3BVE7NRBdfW0FcM/++qho6CAJ0tpMowW2Rjn75S7BMz3iFuv2AdFo1g0HMRG8O+cRbpjkui/MrGbGcqL7OLHn+B5TSBiQksPxeVKFJh5fGPEKNi23nfZptvjkGZ717iAa5eANI+OOoQMHAD0nbu8im5lATlfU2YrMw3TWtccfMYwrhjk1kBWZ/KmFaF8fZTcLaAWKBmPnqWQv6X0M2uzbgSmsQNtLMgujjykG1dq/9cydQIDAQAB"
    var cachedValue: String = ""

    /**
     * The API_KEY meta-data is decoded, decrypted with the public key above, and bytes 223 until
     * 255 (32 bytes) are kept as UTF-8 text. copyOfRange throws if the decrypted block is shorter
     * than 255 bytes, and the result is "" when the meta-data is absent.
     */
    val apiKey: String by lazy {
        application.getMetaData("API_KEY")?.let {
            val enc = it.decodeBytes()
            val pubKey = Base64.decode(publicKey, Base64.DEFAULT)
            CryptoHelper.crypt(enc, Cipher.DECRYPT_MODE, CryptoHelper.parsePublicKey(pubKey)).copyOfRange(223, 255).toString(Charsets.UTF_8)
        } ?: ""
    }

    val apiUrl: String by lazy { application.getMetaData("API_URL") ?: "" }

    /**
     * observeForever is never removed, so syncSplashAds runs on every ConfigInit for the life of
     * the process.
     */
    fun init(application: Application) {
        this.application = application
        application.registerActivityLifecycleCallbacks(activityTracker)
        AppConfig.configLiveData.observeForever {
            syncSplashAds(it)
        }
    }

    private fun syncSplashAds(init: ConfigInit) {
        AppConfig.splashAdList = gson.toJson(init.splashAdList)
    }


    val currentActivity: Activity? get() = activityTracker.currentActivity.get()

    val currentArchActivity: ArchActivity? get() = activityTracker.currentArchActivity.get()

    private var offsetMillis: Long = Long.MIN_VALUE

    private val bootTimeMillis = if (offsetMillis == Long.MIN_VALUE) System.currentTimeMillis()
    else offsetMillis + SystemClock.elapsedRealtime()

    /**
     * Stores the difference between the given time and elapsedRealtime, so later time = offset +
     * elapsedRealtime. For example, 1000000 at elapsed 400000 gives an offset of 600000, and 5 s
     * later elapsed 405000 gives 1005000.
     */
    fun updateTimeOffset(timeMillis: Long) {
        offsetMillis = timeMillis - SystemClock.elapsedRealtime()
    }

    /**
     * Only ArchActivity instances change startedCount and inForeground, while currentActivity
     * follows any resumed activity. Weak references keep the tracker from holding destroyed
     * activities in memory.
     */
    private class ActivityTracker : Application.ActivityLifecycleCallbacks {
        private var startedCount = 0
        var currentActivity = WeakReference<Activity>(null)
            private set
        var currentArchActivity = WeakReference<ArchActivity>(null)
            private set

        override fun onActivityResumed(activity: Activity) {
            currentActivity = WeakReference(activity)
            if (activity is ArchActivity) {
                currentArchActivity = WeakReference(activity)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            if (activity is ArchActivity) {
                startedCount++
                AppContext.inForeground = true
                if (startedCount == 1) {
                    ActivityGate.shouldShowAd(activity.javaClass)
                }
            }
        }

        override fun onActivityStopped(activity: Activity) {
            // The prefix decrement means the foreground state ends only when the last started
            // ArchActivity stops. For example: A starts (1), B starts (2), A stops (1), B stops
            // (0), and only then are inForeground cleared and markBackgrounded called.
            if (activity is ArchActivity && --startedCount == 0) {
                AppContext.inForeground = false
                ActivityGate.markBackgrounded()
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }
    }
}
