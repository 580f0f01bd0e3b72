/*
 * Keeps process-wide ad state for the library. init runs once: on Android P and later it gives
 * WebView a data directory suffix in non-main processes, registers activity lifecycle callbacks,
 * then initializes each ad channel. When an activity is destroyed, its ad instances are released
 * and its event handler is dropped. Its ProcessUtil entry and GdtAdManager reward listeners are
 * cleared too. AdChannel.onAdEvent looks up handlers in actionCallbacks by key. AdEventObserver
 * shows a spinner while a video loads and dismisses it when the video closes.
 */
package com.common.adlibrary

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.common.adlibrary.ads.AdChannel
import com.common.adlibrary.ads.AdInstance
import com.common.adlibrary.model.AdEvent
import com.common.adlibrary.ks.KsAdInitializer
import com.common.adlibrary.gdt.GdtAdManager
import com.common.adlibrary.tt.TtAdInitializer
import com.common.adlibrary.util.ProcessUtil
import com.elvishew.xlog.XLog
import ezy.ui.dialog.DialogUtil
import java.util.LinkedList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import me.dradalin.framework.ui.ArchActivity

object AdSdk {

    private val requiredPermissions = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )

    private var initialized = false
    private val channels: List<AdChannel> by lazy {
        listOf(
            TtAdInitializer,
            GdtAdManager,
            KsAdInitializer,
        )
    }

    // 广告实例描述
    private val ads: MutableList<AdInstance> = ArrayList<AdInstance>()

    // 广告相关事件回调
    val actionCallbacks = HashMap<Any, (AdEvent) -> Unit>()
    private val pendingAds = LinkedList<Any>()

    @Target(AnnotationTarget.TYPE)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class AdMethod


    fun init(app: Application, debug: Boolean) {
        // Later calls return here, so the lifecycle callbacks are not registered a second time.
        if (initialized) return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = ProcessUtil.getProcessName(app)
            // The main process, or a null process name, keeps the default WebView data directory.
            if (app.packageName != processName && processName != null) {
                // Android requires this before any WebView is created in the process, because
                // WebView data directories cannot be shared across processes.
                WebView.setDataDirectorySuffix(processName)
            }
        }

        // 跟随Activity生命周期释放广告资源
        registerLifecycle(app)

        // Channels initialize in list order: TtAdInitializer, GdtAdManager, then KsAdInitializer.
        channels.forEach {
            it.init(app, debug)
        }


        // The flag is set only after every channel's init returns, so if one throws, a later call
        // repeats the whole sequence.
        initialized = true
    }


    fun releaseAds(activity: Activity) {
        // Matches by Activity equality, so only instances owned by this exact activity are
        // released.
        val result = this.ads.filter { it.activity == activity }
        if (result.isEmpty()) {
            return
        }
        XLog.d("before size==" + ads.size)
        // Entries leave the list before release runs; a null callback then throws, after its entry
        // is already removed.
        this.ads.removeAll(result)
        XLog.d("after size==" + ads.size)
        result.forEach {
            it.callback!!.release()
        }
    }

    private fun registerLifecycle(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
            // Cleanup on destroy releases ads first, then drops the activity-keyed event handler,
            // the ProcessUtil entry and the reward listeners.
            override fun onActivityDestroyed(activity: Activity) {
                // 释放广告资源
                releaseAds(activity)

                // 移除相关的广告回调
                removeActionCallback(activity)

                ProcessUtil.releaseActivity(activity)

                // 移除激励视频回调
                GdtAdManager.rewardListeners.remove(activity)

            }
        })
    }


    fun removeActionCallback(actionKey: Any) {
        actionCallbacks.remove(actionKey)
    }


    /**
     * The dialog lives in a shared Ref, so the dialog shown on one event can be dismissed on a
     * later one.
     */
    class AdEventObserver<T>(private val activity: ArchActivity, private val dialog: Ref.ObjectRef<Dialog>) :
        Observer<T> {
        override fun onChanged(arg: T) {
            // Any value that is not an AdEvent throws ClassCastException here.
            val event = arg as AdEvent
            // Runs in the activity's lifecycleScope, which is cancelled when the activity is
            // destroyed.
            activity.lifecycleScope.launch {
                if (event.methodName == "METHOD_ON_VIDEO_LOADING") {
                    dialog.element = DialogUtil.showSpinning(activity)
                }
                if (event.methodName == "METHOD_ON_VIDEO_CLOSE") {
                    // If a close event arrives before any loading event, the Ref is still null and
                    // nothing happens.
                    dialog.element?.dismiss()
                }
            }
        }
    }

}
