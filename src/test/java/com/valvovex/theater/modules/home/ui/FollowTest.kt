/*
 * Follows and then unfollows a drama from the feed, against a stub server started fresh for each
 * test, with a user signed in by phone number in @Before. Each opened activity controller is
 * recorded so that closeApp can take them, along with the server, after the test. The final state
 * is read straight from the server through FollowApi, not from the screen.
 */
package com.valvovex.theater.modules.home.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import com.valvovex.theater.closeApp
import com.valvovex.theater.TheaterApp
import com.valvovex.theater.modules.common.api.FollowApi
import com.valvovex.theater.modules.home.R
import com.valvovex.theater.runUntil
import com.valvovex.theater.signIn
import com.valvovex.theater.texts
import com.valvovex.theater.viewWithText
import java.time.Duration
import me.dradalin.framework.network.ApiHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** Following from the feed, as a signed-in user with the drama SDK started, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TheaterApp::class)
class FollowTest {

    private var server: StubServer? = null
    private val started = mutableListOf<ActivityController<*>>()

    @Before
    fun startSignedIn() {
        server = StubServer.start("stubs/server/server.properties")
        signIn("13800000009")
    }

    @After
    fun stopApp() = closeApp(started, server)

    private fun <T : Activity> open(cls: Class<T>): T =
        Robolectric.buildActivity(cls).also { started += it }.setup().get()

    /**
     * Calls the follow list synchronously with execute and keeps only the drama ids; a null body
     * fails the test with a NullPointerException.
     */
    private fun followed() = ApiHolder.create(null, FollowApi::class.java).followDrama(1).execute().body()!!.list.map { it.dramaId }

    @Test
    fun aDramaFollowedFromTheFeedIsListedAndConfirmingTheDialogUnfollowsIt() {
        val main = open(MainActivity::class.java)
        var follow: View? = null
        // The follow button only exists once the feed has loaded, so the lookup is repeated until
        // it is found.
        runUntil { follow = main.findViewById(R.id.tv_follow); follow != null }
        val title = texts(main.findViewById(R.id.drama_bottom_msg)!!).first { it == "逆风翻盘的她" }

        follow!!.performClick()
        runUntil { follow!!.isSelected }
        val list = open(FollowActivity::class.java)
        runUntil { texts(list.findViewById(R.id.rv)!!).contains(title) }

        follow!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Unfollowing asks first: the confirm button is found by its text in the dialog's window.
        viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, "确定")!!.performClick()
        runUntil { !follow!!.isSelected }
        assertEquals(emptyList<Long>(), followed())
    }
}
