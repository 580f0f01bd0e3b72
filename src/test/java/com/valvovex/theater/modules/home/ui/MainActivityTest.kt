/*
 * Drives the main screen's bottom tabs and the watch history with the real Application. open
 * records each controller so that closeApp can end every screen after the test. The tests compare
 * the classes of visible fragments and the texts collected from view trees.
 */
package com.valvovex.theater.modules.home.ui

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.valvovex.theater.closeApp
import com.valvovex.theater.TheaterApp
import com.valvovex.theater.modules.drama.ui.fragment.DramaFragment
import com.valvovex.theater.modules.home.R
import com.valvovex.theater.modules.home.ui.fragment.TheaterMainFragment
import com.valvovex.theater.texts
import com.valvovex.theater.viewWithText
import java.time.Duration
import me.dradalin.framework.UserData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TheaterApp::class)
class MainActivityTest {

    private val started = mutableListOf<ActivityController<*>>()

    /** Opens the screen; the test's end closes it, so its requests stop with the test. */
    private fun <T : Activity> open(cls: Class<T>): T =
        Robolectric.buildActivity(cls).also { started += it }.setup().get()

    @After
    fun stopApp() = closeApp(started)

    @Test
    fun tabsSwitchTheShownScreen() {
        val main = open(MainActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Visible fragment classes in manager order; a check fails if a hidden screen still shows
        // or if two show at once.
        fun shown() = main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass }
        assertEquals(listOf(TheaterMainFragment::class.java), shown())
        // the home screen's own tabs: 看过 turns the pager to the watched page
        viewWithText(main.window.decorView, "看过")!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0, main.findViewById<ViewPager>(R.id.view_pager)!!.currentItem)

        val tabs = main.findViewById<ViewGroup>(R.id.lyt_tabs)!!
        // Tab children are addressed by index: 1 is the drama tab and 0 the home tab, as the
        // asserted fragment classes show.
        tabs.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(DramaFragment::class.java), shown())
        // Selection is marked on the tab's first child, not on the tab view itself.
        assertTrue(tabs.getChildAt(1).let { (it as ViewGroup).getChildAt(0).isSelected })

        tabs.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(TheaterMainFragment::class.java), shown())
    }

    @Test
    fun theHistoryListsWhatTheFeedPlayed() {
        // consent given: the drama SDK starts
        UserData.privacyAgreed.value = true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The feed's texts are taken right after the screen opens; first throws if the title is
        // not among them, failing the test before the history is opened.
        val feed = texts(open(MainActivity::class.java).window.decorView)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val played = feed.first { it == "逆风翻盘的她" }

        val list = open(ViewHistoryActivity::class.java)
        // Three half-second idles give the history list time to load before its texts are read.
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
        assertTrue(texts(list.findViewById(R.id.rv)!!).contains(played))
    }
}
