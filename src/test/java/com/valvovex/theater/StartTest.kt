/*
 * Boots the real Application under Robolectric against a stub server started once for the class,
 * and drives the start-up screens: the splash with its consent dialog, a shared link and the
 * sign-in screen. Tests read outcomes from the app's global holders (AppConfig, LiveBus and
 * UserData) and from the intents the shadow application records. They wait with runUntil wherever
 * work finishes later. A test that needs consent already given stores it before building the
 * splash. Koin is stopped after each test, and the server after the last.
 */
package com.valvovex.theater

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import com.common.adlibrary.model.InitResult
import com.valvovex.theater.modules.home.ui.FollowActivity
import com.valvovex.theater.modules.home.ui.MainActivity
import com.valvovex.theater.modules.main.ui.login.LoginActivity
import com.valvovex.theater.modules.main.ui.SplashActivity
import com.valvovex.theater.modules.main.ui.protocol.ProtocolDialog
import me.dradalin.framework.AppConfig
import me.dradalin.framework.LiveBus
import me.dradalin.framework.UserData
import me.dradalin.framework.util.isPrivacyPolicyAgreed
import me.dradalin.framework.util.setPrivacyPolicyAgreed
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.security.Permission
import java.time.Duration

/** The app as a device starts it: its Application, its start-up tasks and the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TheaterApp::class)
class StartTest {

    /**
     * Koin holds one global context; stopping it after every test lets the next test's fresh
     * Application start its own.
     */
    @After
    fun stopApp() = stopKoin()

    /** Waits for the splash to open the main screen. */
    private fun mainScreenOpens() {
        // Kept outside the block because nextStartedActivity removes the intent it returns; the
        // elvis keeps the first one found across retries instead of losing it to a later null.
        var next: Intent? = null
        runUntil { next = next ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        // The first intent still queued must be the main screen's; an earlier start left unread
        // would make this fail.
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun configFromTheServerReachesTheApp() {
        // The stub's privacy URL in the config shows the config came from that server; the version
        // then checks a second field of it.
        runUntil { AppConfig.configLiveData.value?.privacyPolicy == "http://127.0.0.1:18123/page/privacy" }
        assertEquals("1.0.0", AppConfig.configLiveData.value!!.androidAppVersion)
    }

    @Test
    fun firstStartAsksForConsentAndAgreeingStartsTheSdksAndOpensTheMainScreen() {
        // setup() runs create, start and resume; a second of main-looper time lets posted work run
        // before the dialog is checked.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is ProtocolDialog)
        assertTrue(dialog.isShowing)
        // a tapped link runs the first clickable span at the spot: the in-app route, not a URLSpan
        runUntil { AppConfig.configLiveData.value != null }
        val text = dialog.findViewById<TextView>(com.valvovex.theater.modules.main.R.id.content_text)!!.text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertTrue(links.isNotEmpty() && links.none { it is URLSpan })

        dialog.findViewById<View>(com.valvovex.theater.modules.main.R.id.btn_confirm)!!.performClick()
        // An InitResult on LiveBus marks the SDKs' start, which agreeing must trigger before
        // consent and the main screen are checked.
        runUntil { LiveBus.getLiveData(InitResult::class.java).value != null }
        assertTrue(RuntimeEnvironment.getApplication().isPrivacyPolicyAgreed())
        assertNotNull(AppConfig.configLiveData.value)
        mainScreenOpens()
    }

    @Test
    fun refusingConsentFinishesTheApp() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val refuse = ShadowDialog.getLatestDialog().findViewById<View>(com.valvovex.theater.modules.main.R.id.btn_cancel)!!

        // Refusing calls System.exit, which exitStatusOf catches, so status 0 is expected and no
        // consent may be stored.
        assertEquals(0, exitStatusOf { refuse.performClick() })
        assertTrue(splash.isFinishing)
        assertFalse(RuntimeEnvironment.getApplication().isPrivacyPolicyAgreed())
    }

    /** The status the block ends the process with, caught instead of ending the test run. */
    private fun exitStatusOf(block: () -> Unit): Int? {
        var status: Int? = null
        val before = System.getSecurityManager()
        // Every permission check passes, so installing the manager and later restoring the old one
        // aren't refused; checkExit records the code and throws, unwinding System.exit before the
        // JVM stops. status stays null if the block never exits.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(code: Int) {
                status = code
                throw SecurityException("exit $code")
            }
        })
        try {
            block()
        } catch (e: SecurityException) {
        } finally {
            // Restored in finally, so later tests run under the previous manager whatever the
            // block throws.
            System.setSecurityManager(before)
        }
        return status
    }

    @Test
    fun withConsentStoredTheSplashGoesStraightToTheMainScreen() {
        RuntimeEnvironment.getApplication().setPrivacyPolicyAgreed(true)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // getLatestDialog returns null when no dialog was shown, and null is no ProtocolDialog, so
        // this also passes with none.
        assertFalse(ShadowDialog.getLatestDialog() is ProtocolDialog)
        mainScreenOpens()
    }

    @Test
    fun aSharedLinkOpensItsRouteForASignedInUser() {
        RuntimeEnvironment.getApplication().setPrivacyPolicyAgreed(true)
        // Setting the token is how this test signs the user in before the link is handled.
        UserData.token.value = "t-link"
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://theater.link/drama/follow?from=share"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()

        // generateSequence stops at the first null, draining every intent started so far; single
        // needs exactly one of them to be the follow screen, carrying the link's from parameter as
        // an extra.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        val follow = started.single { it.component!!.className == FollowActivity::class.java.name }
        assertEquals("share", follow.getStringExtra("from"))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun weChatSignInLogsInThroughTheServerAndOpensTheMainScreen() {
        RuntimeEnvironment.getApplication().setPrivacyPolicyAgreed(true)
        UserData.clear()
        // the server's config (whose login limits the button checks) has come
        runUntil { AppConfig.configLiveData.value?.privacyPolicy == "http://127.0.0.1:18123/page/privacy" }
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        login.findViewById<View>(com.valvovex.theater.modules.main.R.id.btn_login)!!.performClick()
        // Success is read from UserData: logged in with a non-empty user id.
        runUntil { UserData.isLoggedIn() && UserData.value?.userId?.isNotEmpty() == true }
        mainScreenOpens()
    }

    companion object {
        /**
         * Shared by all tests in the class, so they all talk to one stub server.
         */
        private var server: StubServer? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start("stubs/server/server.properties")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // Null-safe, so a failed start adds no second error here.
            server?.stop()
        }
    }
}
