package com.valvovex.theater.modules.home.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valvovex.theater.TheaterApp
import com.valvovex.theater.modules.common.api.FollowApi
import com.valvovex.theater.modules.home.R
import com.valvovex.theater.modules.main.api.AuthApi
import me.dradalin.framework.UserData
import me.dradalin.framework.api.SmsApi
import me.dradalin.framework.network.ApiHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.time.Duration

/** Following from the feed, as a signed-in user with the drama SDK started, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TheaterApp::class)
class FollowTest {

    private var server: StubServer? = null
    private val started = mutableListOf<ActivityController<*>>()

    @Before
    fun signIn() {
        server = StubServer.start("stubs/server/server.properties")
        val code = ApiHolder.create(null, SmsApi::class.java).sendLoginCode("13800000009").execute().body()!!.code
        val login = ApiHolder.create(null, AuthApi::class.java).phoneLogin("13800000009", code).execute().body()!!
        UserData.token.value = login.token
        UserData.uid.value = login.userId
        UserData.privacyAgreed().value = true
        UserData.refresh()
        runUntil { UserData.value?.userId == login.userId }
    }

    @After
    fun stopApp() {
        started.forEach { it.pause().stop().destroy() }
        stopKoin()
        server?.stop()
    }

    private fun <T : Activity> open(cls: Class<T>): T =
        Robolectric.buildActivity(cls).also { started += it }.setup().get()

    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun button(view: View, text: String): View = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).map { view.getChildAt(it) }.firstNotNullOfOrNull { runCatching { button(it, text) }.getOrNull() }
        else -> null
    } ?: throw NoSuchElementException(text)

    private fun followed() = ApiHolder.create(null, FollowApi::class.java).followDrama(1).execute().body()!!.list.map { it.dramaId }

    @Test
    fun aDramaFollowedFromTheFeedIsListedAndConfirmingTheDialogUnfollowsIt() {
        val main = open(MainActivity::class.java)
        var follow: View? = null
        runUntil { follow = main.findViewById(R.id.tv_follow); follow != null }
        val title = texts(main.findViewById(R.id.drama_bottom_msg)!!).first { it == "逆风翻盘的她" }

        follow!!.performClick()
        runUntil { follow!!.isSelected }
        val list = open(FollowActivity::class.java)
        runUntil { texts(list.findViewById(R.id.rv)!!).contains(title) }

        follow!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        button(ShadowDialog.getLatestDialog().window!!.decorView, "确定").performClick()
        runUntil { !follow!!.isSelected }
        assertEquals(emptyList<Long>(), followed())
    }
}
