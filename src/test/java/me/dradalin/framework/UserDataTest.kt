package me.dradalin.framework

import android.os.Looper
import me.dradalin.framework.util.isPrivacyPolicyAgreed
import me.dradalin.framework.util.setPrivacyPolicyAgreed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserDataTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences(app.packageName, 0)

    @Test
    fun oneValueUnderEachOfItsNamesAndKeptInThePreferences() {
        UserData.token().postValue("t-1")
        UserData.userIdLiveData.postValue("42")
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(UserData.isLoggedIn())
        assertTrue(UserData.user.isLoggedIn())
        assertEquals("t-1", UserData.tokenLive().value)
        assertEquals("42", UserData.uid.value)
        assertEquals("42", UserData.user.userId)
        assertEquals("t-1", prefs.getString("token", null))
        assertEquals("42", prefs.getString("uid", null))

        // Consent given in the splash is what main KoinInit observes, and what PrivacyPolicy reads.
        assertSame(UserData.privacyAgreed(), UserData.agreed())
        UserData.privacyAgreed().value = true
        assertTrue(UserData.isAgreedPrivacyPolicy.value!!)
        assertTrue(app.isPrivacyPolicyAgreed())
        app.setPrivacyPolicyAgreed(false)
        assertFalse(app.isPrivacyPolicyAgreed())
    }

    @Test
    fun clearLogsOutAndForgetsTheUser() {
        UserData.token.value = "t-2"
        UserData.uid.value = "7"
        UserData.clear()

        assertFalse(UserData.isLogin())
        assertNull(UserData.uid.value)
        assertEquals("", UserData.value!!.userId)
        assertEquals("", UserData.getCurrentUser().mobile)
        assertEquals("", prefs.getString("token", null))
    }
}
