/*
 * Registers a Weixin authorizer under "weixin" and checks that two logins each deliver a different
 * code| credential once the main looper is idled. It also checks that a login through SocialSdkTwo
 * to a platform never registered answers at once with error| followed by the platform name.
 */
package ezy.sdk3rd.social

import android.app.Activity
import android.os.Looper
import ezy.sdk3rd.social.platforms.WeixinAuthorize
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SocialSdkTest {
    @Test
    fun weixinLoginHandsTheCallerAFreshCode() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        SocialSdk.register("weixin") { WeixinAuthorize(it, "wx-app") }
        val credentials = mutableListOf<String>()

        SocialSdk.login(activity, "weixin") { credentials += it }
        SocialSdk.login(activity, "weixin") { credentials += it }
        // The credentials arrive through posted main looper work, so the looper is idled before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, credentials.size)
        // Longer than 5 means something follows the five-character prefix code|.
        assertTrue(credentials.all { it.startsWith("code|") && it.length > 5 })
        assertTrue(credentials[0] != credentials[1])
    }

    @Test
    fun anUnregisteredPlatformAnswersWithAnError() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var credential: String? = null
        SocialSdkTwo.login(activity, "qq") { credential = it }
        assertEquals("error|qq", credential)
    }
}
