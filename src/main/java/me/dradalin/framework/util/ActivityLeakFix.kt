/*
 * Registers a lifecycle callback on the application that waits for the receiver activity to be
 * destroyed. It then uses reflection to remove that activity from the authorizers map held by the
 * social SDK instance chosen by sdkType. The callback unregisters itself on that event, so each
 * call acts once.
 */
package me.dradalin.framework.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.elvishew.xlog.XLog
import ezy.sdk3rd.social.SocialSdkOne
import ezy.sdk3rd.social.SocialSdkThree
import ezy.sdk3rd.social.SocialSdkTwo
import ezy.sdk3rd.social.sdk.SocialSdkRegistry

fun Activity.fixActivityLeak(sdkType: Int) {
    application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

        override fun onActivityDestroyed(activity: Activity) {
            // Every activity's destruction reaches this callback; only the one that called
            // fixActivityLeak is handled, and the rest pass through.
            if (this@fixActivityLeak == activity) {
                // Unregistering before the reflection means the callback is dropped even when the
                // lookup below throws.
                application.unregisterActivityLifecycleCallbacks(this)
                try {
                    // 通过反射从 SDK 持有的 Activity 映射中移除已销毁的 Activity
                    val cls = when (sdkType) {
                        // sdkType 1 and 2 pick their own classes; every other value, including 0,
                        // falls to the third.
                        1 -> SocialSdkOne::class.java
                        2 -> SocialSdkTwo::class.java
                        else -> SocialSdkThree::class.java
                    }
                    val sdkField = cls.getDeclaredField("sdk")
                    sdkField.isAccessible = true
                    val sdk = sdkField.get(cls)

                    val authorizersField = SocialSdkRegistry::class.java.getDeclaredField("authorizers")
                    authorizersField.isAccessible = true
                    val authorizers = authorizersField.get(sdk) as MutableMap<Activity, *>
                    authorizers.remove(activity)
                    XLog.d("fix leak succeed")
                } catch (e:Exception) {
                    e.printStackTrace()
                    XLog.d("fix leak fail")
                }
            }
        }


        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }
    })
}
