/*
 * Exercises the mine tab and its settings, nickname, about and customer service screens against a
 * stub server that is started fresh before each test. Activities are built through open, which
 * records each controller in started so the @After hook can pass them and the server to closeApp.
 * Tests that need a user call signIn first, and server round trips are awaited with runUntil or by
 * idling the main looper. Activity starts are read from the application shadow's queue, and each
 * read removes one.
 */
package com.valvovex.theater.modules.mine

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment
import com.valvovex.theater.closeApp
import com.valvovex.theater.TheaterApp
import com.valvovex.theater.modules.home.ui.MainActivity
import com.valvovex.theater.modules.main.ui.login.AccountLoginActivity
import com.valvovex.theater.modules.mine.ui.AboutUsActivity
import com.valvovex.theater.modules.mine.ui.NicknameActivity
import com.valvovex.theater.modules.mine.ui.OnlineServiceActivity
import com.valvovex.theater.modules.mine.ui.SettingActivity
import com.valvovex.theater.runUntil
import com.valvovex.theater.signIn
import com.valvovex.theater.texts
import com.valvovex.theater.viewWithText
import java.time.Duration
import me.dradalin.framework.UserData
import me.dradalin.framework.api.SmsApi
import me.dradalin.framework.api.UserApi
import me.dradalin.framework.network.ApiHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** The mine tab and its screens against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TheaterApp::class)
class MineTest {

    private var server: StubServer? = null
    /**
     * Every controller built by open, so that teardown can reach the activities the tests leave
     * running.
     */
    private val started = mutableListOf<ActivityController<*>>()

    @Before
    fun startServer() {
        server = StubServer.start("stubs/server/server.properties")
    }

    @After
    fun stopApp() = closeApp(started, server)

    /**
     * setup takes the activity through create, start and resume before get returns it.
     */
    private fun <T : Activity> open(cls: Class<T>): T =
        Robolectric.buildActivity(cls).also { started += it }.setup().get()

    /**
     * Finds the view showing the text, then walks up from it through its parents to the first view
     * with a click listener, which is the row a user taps. The walk includes the label itself, and
     * first throws when no view on the path has a listener.
     */
    private fun row(activity: Activity, text: String): View {
        val label = viewWithText(activity.window.decorView, text)!!
        return generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() }
    }

    private fun mineTab(): MainActivity {
        val main = open(MainActivity::class.java)
        // The third child of the tab strip is tapped, and one second of idle lets the work posted
        // by the switch run before the screen is read.
        main.findViewById<ViewGroup>(com.valvovex.theater.modules.home.R.id.lyt_tabs)!!.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return main
    }

    /**
     * Class name of the next queued activity start, or null once the queue is empty.
     */
    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    @Test
    fun theMineTabShowsTheSignedInUserAndOpensItsEntries() {
        val userId = signIn("13812345678")
        val main = mineTab()
        assertTrue(texts(main.window.decorView).containsAll(listOf("未设置昵称", userId)))
        // Drains the starts queued while the main screen came up, so the next read sees only what
        // the row click starts.
        while (nextStarted() != null) Unit
        row(main, "设置").performClick()
        assertEquals(SettingActivity::class.java.name, nextStarted())
    }

    @Test
    fun aSignedOutUserIsAskedToSignInFromEveryEntry() {
        // With no user, the tab shows the sign-in placeholder and "--", and a tapped entry both
        // toasts and opens the login screen.
        UserData.clear()
        val main = mineTab()
        assertTrue(texts(main.window.decorView).containsAll(listOf("请登录", "--")))
        while (nextStarted() != null) Unit
        row(main, "我的追剧").performClick()
        assertEquals("请登录", ShadowToast.getTextOfLatestToast())
        assertEquals(AccountLoginActivity::class.java.name, nextStarted())
    }

    @Test
    fun anEmptyNicknameIsRefusedAndASavedOneComesBackFromTheServer() {
        signIn("13812345678")
        val screen = open(NicknameActivity::class.java)
        val edit = screen.findViewById<EditText>(R.id.edit)!!
        // An empty field is refused on the device with a toast, before any request is made.
        edit.setText("")
        screen.findViewById<View>(R.id.btn)!!.performClick()
        assertEquals("请输入你的昵称", ShadowToast.getTextOfLatestToast())

        edit.setText("追剧人")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.findViewById<View>(R.id.btn)!!.performClick()
        // The save counts as done only once UserData carries the new nickname.
        runUntil { UserData.value?.nickname == "追剧人" }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        assertEquals("追剧人", edit.text.toString())
    }

    @Test
    fun logoutEndsTheSessionOnTheServerAndInTheApp() {
        signIn("13812345678")
        // The token is kept so that after logout it can be replayed against the server.
        val token = UserData.token.value
        val screen = open(SettingActivity::class.java)
        // The phone number is shown masked: 13812345678 keeps its first three and last four digits
        // and becomes 138****5678.
        assertEquals("138****5678", screen.findViewById<TextView>(R.id.tv_phone)!!.text.toString())
        screen.findViewById<View>(R.id.btn_logout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_confirm)!!
        assertEquals("退出", confirm.text.toString())
        confirm.performClick()
        runUntil { screen.isFinishing }
        assertFalse(UserData.isLoggedIn())
        // The old token is put back before the user info call; the expected 401 shows the server
        // no longer accepts it, so the session ended there too and not only in the app.
        UserData.token.value = token
        assertEquals(401, ApiHolder.create(null, UserApi::class.java).userInfo().execute().code())
    }

    @Test
    fun afterALogoutTheFeedStopsAskingAndTheNextPhoneLoginHolds() {
        signIn("13812345678")
        open(MainActivity::class.java)
        val settings = open(SettingActivity::class.java)
        settings.findViewById<View>(R.id.btn_logout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm)!!.performClick()
        runUntil { settings.isFinishing }
        // About three seconds of simulated time in 30 steps of 100 ms, with short real sleeps so
        // that work on other threads can post back to the main looper.
        fun wait() = repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        wait()
        // The favorite endpoint's request count is sampled after one wait and checked again after
        // a second wait. It must stay under 10 and must not grow once the logout has settled.
        val asked = server!!.requests("/api/drama/favorite")
        wait()
        assertTrue(asked < 10)
        assertEquals(asked, server!!.requests("/api/drama/favorite"))

        val login = open(AccountLoginActivity::class.java)
        login.findViewById<EditText>(R.id.edit_account)!!.setText("13812345678")
        // the code as the SMS brings it
        login.findViewById<EditText>(R.id.edit_psw)!!
            .setText(ApiHolder.create(null, SmsApi::class.java).sendLoginCode("13812345678").execute().body()!!.code)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        login.findViewById<View>(R.id.btn)!!.performClick()
        // Waits until the login result is stored; the wait after it checks that late work from the
        // earlier logout does not undo it.
        runUntil { UserData.value?.mobile == "13812345678" }
        wait()
        assertTrue(UserData.isLoggedIn())
        assertEquals("13812345678", UserData.value?.mobile)
    }

    @Test
    fun cancellingTheAccountNeedsTheExactConfirmation() {
        signIn("13812345678")
        val screen = open(SettingActivity::class.java)
        screen.findViewById<View>(R.id.btn_cancel_account)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val input = dialog.findViewById<EditText>(R.id.edit)!!
        // A partial phrase is refused with a toast and the dialog stays open; only the exact
        // phrase named in the toast goes through.
        input.setText("注销")
        dialog.findViewById<View>(R.id.btn_confirm)!!.performClick()
        assertEquals("请输入确定注销", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        input.setText("确定注销")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.findViewById<View>(R.id.btn_confirm)!!.performClick()
        runUntil { screen.isFinishing }
        // After cancelling, UserData still holds a value but with an empty userId, and the user
        // info call is refused with 401.
        assertEquals("", UserData.value!!.userId)
        assertEquals(401, ApiHolder.create(null, UserApi::class.java).userInfo().execute().code())
    }

    @Test
    fun aboutShowsTheAppVersion() {
        val screen = open(AboutUsActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(screen.window.decorView).contains("v1.0.0"))
        // The upgrade row answers with a toast rather than opening a screen.
        screen.findViewById<View>(R.id.lyt_upgrade)!!.performClick()
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun customerServiceShowsTheServiceFragmentInItsContainer() {
        val screen = open(OnlineServiceActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        // The container must hold the customer service SDK's message fragment.
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.container) is ServiceMessageFragment)
    }
}
