/*
 * Hosts the drama list fragments in a bare AppCompatActivity after consent has started the drama
 * SDK, and checks the list against the stub catalogue. The host controller is a field, and JUnit
 * makes a fresh instance per test, so each test gets its own host. @After tears that host down
 * before stopping Koin.
 */
package com.valvovex.theater.modules.drama.ui.fragment

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.common.adlibrary.model.InitResult
import com.valvovex.theater.TheaterApp
import com.valvovex.theater.modules.drama.R
import com.valvovex.theater.texts
import java.time.Duration
import me.dradalin.framework.LiveBus
import me.dradalin.framework.UserData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TheaterApp::class)
class TheaterFragmentTest {
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java)

    @After
    fun stopApp() {
        host.pause().stop().destroy()
        stopKoin()
    }

    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }

    @Test
    fun aCategoryListsItsDramasAndStopsWhenAPageComesBackEmpty() {
        // consent given: the drama SDK starts
        UserData.privacyAgreed.value = true
        settle()
        assertTrue(LiveBus.getLiveData(InitResult::class.java).value != null)

        val activity = host.setup().get()
        val fragment = TheaterFragment.newInstance("都市")
        // commitNow attaches the fragment at once, so its view exists when settle starts.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        settle()

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // the six 都市 dramas of the catalogue, then the ended footer after an empty second page
        assertEquals(7, list.adapter!!.itemCount)
        list.scrollToPosition(6)
        // The wait uses real time, up to five seconds, sleeping between looper idles so that
        // loading which finishes off the main thread can post its result; if the text never
        // appears, the assertion after the loop fails.
        val deadline = System.currentTimeMillis() + 5000
        while (texts(list).none { it.contains("没有更多") } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(texts(list).any { it.contains("没有更多") })
    }

    @Test
    fun theRecommendPageBearsASearchThatFindsNothing() {
        UserData.privacyAgreed.value = true
        settle()
        val activity = host.setup().get()
        // a category no drama is in
        val fragment = TheaterRecommendFragment.newInstance("没有这一类")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        settle()
        // Only resumption is checked: the fragment must survive a search with no results.
        assertTrue(fragment.isResumed)
    }
}
