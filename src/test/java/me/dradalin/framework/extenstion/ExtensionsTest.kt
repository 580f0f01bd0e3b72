/*
 * Covers two helpers on simulated time: the `startCountdown` coroutine extension and
 * `LoadMoreScrollListener` on a staggered grid. The countdown is checked at half-second offsets so
 * each tick falls clearly on one side of a check. The grid test scrolls to the end with loading
 * first blocked and then allowed, and counts how many load-more requests the adapter sends.
 */
package me.dradalin.framework.extenstion

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ezy.ui.recycleview.adapter.endless.EndlessAdapter
import ezy.ui.recycleview.adapter.endless.LoadMoreListener
import ezy.ui.recycleview.itemtype.ItemHolder
import ezy.ui.recycleview.itemtype.ItemHolderBinder
import ezy.ui.recycleview.itemtype.ItemType
import java.time.Duration
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExtensionsTest {
    /**
     * Advances the main looper's clock by `millis` and runs everything that falls due.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun aCountdownTicksEachSecondThenEnds() {
        val seen = mutableListOf<String>()
        // Counting down from 3: "3" is emitted at once and "2" after one second, so 1500 ms shows
        // two ticks. By 3500 ms, "1" at 2 s and then the finish callback at 3 s have also run.
        MainScope().startCountdown(3, { seen += "done" }) { seen += "$it" }
        idle(1500)
        assertEquals(listOf("3", "2"), seen)
        idle(2000)
        assertEquals(listOf("3", "2", "1", "done"), seen)
    }

    @Test
    fun aStaggeredGridAsksForMoreOnlyWhenScrolledDownToItsEnd() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = EndlessAdapter(ItemType.of(ItemHolder::class.java, android.R.layout.simple_list_item_1, String::class.java,
            android.R.layout.simple_list_item_1, object : ItemHolderBinder<String, ItemHolder> {
                // Each item's string is written into the row's TextView.
                override fun bind(holder: ItemHolder, item: String) { (holder.itemView as TextView).text = item }
            }))
        var requests = 0
        adapter.setLoadMoreListener(object : LoadMoreListener { override fun onLoadMore() { requests++ } })
        adapter.items.addAll((1..40).map { "$it" })
        // 40 items are loaded, and the adapter is told more are available.
        adapter.setHasMore()
        var canLoadMore = true
        val list = RecyclerView(activity)
        list.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        list.adapter = adapter
        // The listener asks the lambda whether loading is allowed before requesting more from the
        // adapter.
        list.addOnScrollListener(LoadMoreScrollListener({ canLoadMore }, adapter))
        // A 480×400 window with two columns of 40 rows, so the list can scroll well past one
        // screen.
        activity.setContentView(list, FrameLayout.LayoutParams(480, 400))
        idle(100)

        list.smoothScrollBy(0, 100) // not at the end yet
        idle(2000)
        // Scrolling to the very end while the lambda returns false must not trigger a request.
        canLoadMore = false // at the end, but the caller has nothing more
        list.smoothScrollBy(0, 100000)
        idle(5000)
        assertEquals(0, requests)
        canLoadMore = true
        // Scrolling back up 300 px before returning to the end gives a fresh arrival at the end,
        // now with loading allowed, which yields exactly one request.
        list.smoothScrollBy(0, -300)
        idle(2000)
        list.smoothScrollBy(0, 100000)
        idle(5000)
        assertEquals(1, requests)
    }
}
