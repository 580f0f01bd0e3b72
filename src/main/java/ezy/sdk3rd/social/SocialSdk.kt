package ezy.sdk3rd.social

import android.app.Activity
import ezy.sdk3rd.social.sdk.IAuthorize
import ezy.sdk3rd.social.sdk.SocialSdkRegistry

/**
 * The app's social sign-in: SocialSdk and its numbered twins share one registry, each in the
 * static field `sdk` that ActivityLeakFix reads, so a platform registered once signs in through any.
 */
object SocialSdk {
    @JvmField
    val sdk = SocialSdkRegistry()

    fun register(platform: String, factory: (Activity) -> IAuthorize) = sdk.register(platform, factory)

    fun login(activity: Activity, platform: String, callback: (String) -> Unit) = sdk.login(activity, platform, callback)
}

object SocialSdkOne {
    @JvmField
    val sdk = SocialSdk.sdk

    fun login(activity: Activity, platform: String, callback: (String) -> Unit) = sdk.login(activity, platform, callback)
}

object SocialSdkTwo {
    @JvmField
    val sdk = SocialSdk.sdk

    fun login(activity: Activity, platform: String, callback: (String) -> Unit) = sdk.login(activity, platform, callback)
}

object SocialSdkThree {
    @JvmField
    val sdk = SocialSdk.sdk

    fun login(activity: Activity, platform: String, callback: (String) -> Unit) = sdk.login(activity, platform, callback)
}
