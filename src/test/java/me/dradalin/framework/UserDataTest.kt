/*
 * Checks that `UserData` exposes the session as LiveData fields, keeps the token and uid in the
 * preferences file named after the package, and tracks privacy consent. `clear` is expected to log
 * the user out and reset the stored and cached user. Values posted with `postValue` only land
 * after the main looper idles.
 */
package me.dradalin.framework

import android.os.Looper
import me.dradalin.framework.util.isPrivacyPolicyAgreed
import me.dradalin.framework.util.setPrivacyPolicyAgreed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserDataTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every read opens the package-named preferences file in private mode (0).
     */
    private val prefs get() = app.getSharedPreferences(app.packageName, 0)

    @Test
    fun theSessionIsKeptInThePreferences() {
        UserData.token.postValue("t-1")
        UserData.uid.postValue("42")
        // `postValue` queues the update, and idling applies it before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(UserData.isLoggedIn())
        assertEquals("t-1", UserData.token.value)
        assertEquals("42", UserData.uid.value)
        // `userId` follows the uid that was just set.
        assertEquals("42", UserData.userId)
        assertEquals("t-1", prefs.getString("token", null))
        // Both values are written to preferences under the keys "token" and "uid".
        assertEquals("42", prefs.getString("uid", null))

        // Consent given in the splash is what PrivacyPolicy reads.
        UserData.privacyAgreed.value = true
        assertTrue(UserData.privacyAgreed.value!!)
        // The util extension reads the same flag, and setting it through the extension is read
        // back too.
        assertTrue(app.isPrivacyPolicyAgreed())
        app.setPrivacyPolicyAgreed(false)
        assertFalse(app.isPrivacyPolicyAgreed())
    }

    @Test
    fun clearLogsOutAndForgetsTheUser() {
        // `setValue` applies at once, so no idle is needed before `clear`.
        UserData.token.value = "t-2"
        UserData.uid.value = "7"
        UserData.clear()

        assertFalse(UserData.isLoggedIn())
        assertNull(UserData.uid.value)
        assertEquals("", UserData.value!!.userId)
        assertEquals("", UserData.getCurrentUser().mobile)
        // After `clear` the stored token is an empty string, not a missing key, while uid becomes
        // null and the user's fields become empty.
        assertEquals("", prefs.getString("token", null))
    }
}
