/*
 * Drives phone sign-in, the sign-in used for authorisation, and the authorisation screen against a
 * stub server started for each test. @Before stores consent through setPrivacyPolicyAgreed and in
 * UserData.privacyAgreed, signs the user out, and waits for the server config before any screen
 * opens. open records each controller so that closeApp can end the screens and the server. tap
 * idles a second before clicking, and nextStarted pops one recorded intent as a class name.
 */
package com.valvovex.theater.modules.main.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.valvovex.theater.closeApp
import com.valvovex.theater.serverLogin
import com.valvovex.theater.TheaterApp
import com.valvovex.theater.modules.home.ui.MainActivity
import com.valvovex.theater.modules.main.R
import com.valvovex.theater.modules.main.ui.login.AccountLoginActivity
import com.valvovex.theater.modules.main.ui.login.LoginActivity
import com.valvovex.theater.runUntil
import java.time.Duration
import me.dradalin.framework.AppConfig
import me.dradalin.framework.UserData
import me.dradalin.framework.api.SmsApi
import me.dradalin.framework.network.ApiHolder
import me.dradalin.framework.util.setPrivacyPolicyAgreed
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Signing in and authorising against the stub server, the user having agreed to the terms. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TheaterApp::class)
class LoginTest {

    private var server: StubServer? = null
    private val started = mutableListOf<ActivityController<*>>()

    @Before
    fun consent() {
        server = StubServer.start("stubs/server/server.properties")
        RuntimeEnvironment.getApplication().setPrivacyPolicyAgreed(true)
        UserData.privacyAgreed.value = true
        UserData.clear()
        // the login buttons check the server's login limits
        runUntil { AppConfig.configLiveData.value != null }
    }

    @After
    fun stopApp() = closeApp(started, server)

    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { started += it }.setup().get()

    /** Taps [view] as a user would, some time after the last tap (the buttons drop quicker ones). */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    @Test
    fun phoneLoginRefusesAnEmptyFieldAndAWrongCodeThenOpensTheMainScreen() {
        val screen = open(AccountLoginActivity::class.java)
        val phone = screen.findViewById<EditText>(R.id.edit_account)!!
        val code = screen.findViewById<EditText>(R.id.edit_psw)!!
        val login = screen.findViewById<View>(R.id.btn)!!
        tap(login)
        // With both fields empty, the account field is checked first.
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast())

        phone.setText("13800000007")
        val getCode = screen.findViewById<TextView>(R.id.tv_get_code)!!
        tap(getCode)
        // Two waits: first the code-sent toast, then the text change on the get-code button.
        runUntil { ShadowToast.getTextOfLatestToast() == "验证码已发送到手机，请注意查收" }
        runUntil { getCode.text.endsWith("秒可重发") }
        tap(login)
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())

        // A code the stub does not accept, so the server's refusal toast must show.
        code.setText("abcdef")
        tap(login)
        runUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }

        // the code as the SMS brings it
        code.setText(ApiHolder.create(null, SmsApi::class.java).sendLoginCode("13800000007").execute().body()!!.code)
        // Drains every intent started so far, so the one read after the tap comes from this
        // sign-in.
        while (nextStarted() != null) Unit
        tap(login)
        var next: String? = null
        runUntil { next = next ?: nextStarted(); next != null }
        assertEquals(MainActivity::class.java.name, next)
        // Sign-in must also leave UserData logged in with this number, which is waited for after
        // the screen check.
        runUntil { UserData.isLoggedIn() && UserData.value?.mobile == "13800000007" }
    }

    @Test
    fun weChatLoginForAnAuthorisationReturnsToItsCallerAsDone() {
        // isAuth turns sign-in into a round trip: the screen must finish with RESULT_OK for its
        // caller.
        val login = open(LoginActivity::class.java, Intent().putExtra("isAuth", true))
        login.findViewById<View>(R.id.btn_login)!!.performClick()
        runUntil { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertTrue(UserData.isLoggedIn())
    }

    @Test
    fun authorisingHandsBackATokenAndRefusingHandsBackCode2() {
        // A token from a direct server login signs the user in without going through a screen.
        UserData.token.value = serverLogin("13800000008").token

        val agreed = open(AuthActivity::class.java)
        agreed.findViewById<View>(R.id.btn_agree)!!.performClick()
        runUntil { agreed.isFinishing }
        val result = shadowOf(agreed).resultIntent
        // getIntExtra falls back to 0, so a missing code can't pass for 1 or 2.
        assertEquals(1, result.getIntExtra("code", 0))
        assertTrue(!result.getStringExtra("data").isNullOrEmpty())

        val refused = open(AuthActivity::class.java)
        refused.findViewById<View>(R.id.btn_refuse)!!.performClick()
        // There is no wait here: refusing must set the result within the click itself.
        assertEquals(2, shadowOf(refused).resultIntent.getIntExtra("code", 0))
    }
}
