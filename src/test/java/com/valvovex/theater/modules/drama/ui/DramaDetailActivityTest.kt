/*
 * Opens the drama detail screen through its route with a fixed drama, then checks what the screen
 * shows, the episode-picker dialog and the sign-in gate on the follow button. openDetail sends the
 * route, takes the intent it started and builds the activity from that intent, so the screen gets
 * the route's extras. settle then runs a second of main-looper time for posted work. Koin is
 * stopped after each test.
 */
package com.valvovex.theater.modules.drama.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.dp.DPDrama
import com.valvovex.theater.TheaterApp
import com.valvovex.theater.modules.drama.episodes.EpisodesRange
import com.valvovex.theater.modules.drama.R
import com.valvovex.theater.modules.main.ui.login.AccountLoginActivity
import com.valvovex.theater.texts
import ezy.ui.recycleview.adapter.SingleTypeAdapter
import java.time.Duration
import me.dradalin.framework.UserData
import me.dradalin.framework.util.navigate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = TheaterApp::class)
class DramaDetailActivityTest {

    @After
    fun stopApp() = stopKoin()

    /**
     * index 5 is what the opening episode label checked below is built from.
     */
    private val drama = DPDrama().apply { id = 1001; title = "逆风翻盘的她"; total = 67; status = 0; index = 5 }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The detail screen as the drama/detail route opens it. */
    private fun openDetail(drama: DPDrama = this.drama): DramaDetailActivity {
        // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application context,
        // not from an activity.
        navigate("drama/detail", bundleOf("data" to drama), Intent.FLAG_ACTIVITY_NEW_TASK, RuntimeEnvironment.getApplication())
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(DramaDetailActivity::class.java, started).setup().get().also { settle() }
    }

    @Test
    fun theDetailRouteShowsTheDramaAndAPickedEpisodeBecomesTheCurrentOne() {
        val detail = openDetail()
        val info = detail.findViewById<View>(R.id.drama_msg_ll)!!
        // status 0: finished, as the drama feed reads it
        assertEquals(listOf("逆风翻盘的她", "已完结", "·第5集"), texts(info).filter { it == "逆风翻盘的她" || it.endsWith("完结") || it.startsWith("·第") })

        detail.findViewById<View>(R.id.iv_choice)!!.performClick()
        settle()
        val episodes = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv)!!
        // Adapter position 1 is the second episode, so the label must move from 5 to 2.
        episodes.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        assertEquals("·第2集", texts(info).single { it.startsWith("·第") })
    }

    @Test
    fun scrollingTheEpisodesPicksTheGroupOfTheLastShownOne() {
        val long = DPDrama().apply { id = 1002; title = "长剧"; total = 98; status = 0; index = 98 }
        openDetail(long).findViewById<View>(R.id.iv_choice)!!.performClick()
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        val episodes = dialog.findViewById<RecyclerView>(R.id.rv)!!
        // episodes 37 to 78 shown: the group of the last one is highlighted
        episodes.scrollToPosition(75)
        settle()
        // Among the range items of the group list, only 61-90 may have isChoice set: the range
        // that holds 78, the last episode shown.
        val groups = (dialog.findViewById<RecyclerView>(R.id.sets_h_rv)!!.adapter as SingleTypeAdapter<*, *>).items
        assertEquals(listOf("61-90"), groups.map { it as EpisodesRange }.filter { it.isChoice }.map { it.ep })
    }

    @Test
    fun followingNeedsASignedInUser() {
        UserData.clear()
        openDetail().findViewById<View>(R.id.is_follow)!!.performClick()
        // openDetail already consumed the detail intent, so the next one must be the login screen
        // that the follow tap started.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AccountLoginActivity::class.java.name, next.component!!.className)
    }
}
