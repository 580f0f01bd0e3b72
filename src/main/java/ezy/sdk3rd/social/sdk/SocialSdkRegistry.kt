package ezy.sdk3rd.social.sdk

import android.app.Activity

/** A sign-in platform: asks its service to sign in and hands on the credential, "code|<code>". */
interface IAuthorize {
    fun authorize(callback: (String) -> Unit)
}

/**
 * The sign-in platforms by name, and the platform handler made for each activity that signs in.
 * The handlers stay until the activity is destroyed; ActivityLeakFix drops them from the map in the
 * field named `authorizers`.
 */
class SocialSdkRegistry {
    private val factories = mutableMapOf<String, (Activity) -> IAuthorize>()
    private val authorizers = mutableMapOf<Activity, MutableMap<String, IAuthorize>>()

    fun register(platform: String, factory: (Activity) -> IAuthorize) {
        factories[platform] = factory
    }

    /** Signs in on platform for activity; an unregistered platform answers "error|<platform>". */
    fun login(activity: Activity, platform: String, callback: (String) -> Unit) {
        val factory = factories[platform] ?: return callback("error|$platform")
        authorizers.getOrPut(activity) { mutableMapOf() }.getOrPut(platform) { factory(activity) }.authorize(callback)
    }
}
