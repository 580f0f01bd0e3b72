/*
 * Builds a PullRefreshLayout by hand from a PullHeader, a three-row RecyclerView and a PullFooter,
 * and drives it with synthetic touch events. Refresh and load-more callbacks are recorded in
 * calls. The header hint, footer hint and spinner are kept as fields so tests can read the text
 * and visibility they take as a pull goes on. Each test gets a fresh activity and layout, since
 * JUnit builds a new instance per test method.
 */
package ezy.ui.pullrefresh

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A list inside PullRefreshLayout with the standard header and footer, pulled by touches. */
@RunWith(RobolectricTestRunner::class)
class PullRefreshLayoutTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val calls = mutableListOf<String>()
    private val hint = TextView(activity).apply { id = android.R.id.text1 }
    /**
     * Both hints carry the id text1 but sit under different parents, the header's frame and the
     * footer.
     */
    private val footerHint = TextView(activity).apply { id = android.R.id.text1 }
    private val spinner = ProgressBar(activity).apply { id = android.R.id.progress }

    /** As the layout inflater builds it: children first, then onFinishInflate. */
    private fun <T : ViewGroup> inflated(view: T, vararg children: View): T {
        // Each child is added at full width and 100 px high, then onFinishInflate is called
        // through reflection, because no inflater builds these views and so nothing else would
        // call it.
        children.forEach { view.addView(it, ViewGroup.LayoutParams(-1, 100)) }
        View::class.java.getDeclaredMethod("onFinishInflate").apply { isAccessible = true }.invoke(view)
        return view
    }

    private val layout = PullRefreshLayout(activity).apply {
        // The header is a 100 px high PullHeader wrapping a frame that holds the icon and the
        // hint.
        addView(inflated(PullHeader(activity), inflated(FrameLayout(activity), ImageView(activity).apply { id = android.R.id.icon }, hint)), -1, 100)
        addView(RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(activity).apply { layoutParams = ViewGroup.LayoutParams(-1, 50) }) {}
                // Three rows of 50 px fill only 150 of the 600 px, so the list cannot scroll and
                // pulls at either end reach the layout.
                override fun getItemCount() = 3
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            }
        }, -1, -1)
        addView(inflated(PullFooter(activity), footerHint, spinner), -1, 100)
        setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() { calls += "refresh" }
            override fun onLoadMore(index: Int) { calls += "more $index" }
        })
        activity.setContentView(this, ViewGroup.LayoutParams(400, 600))
        // The layout is measured and laid out at 400 by 600 directly, so every child has a size
        // before any touch.
        measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        layout(0, 0, 400, 600)
    }

    private fun touch(action: Int, y: Float) {
        val time = SystemClock.uptimeMillis()
        // x stays at 200, the middle of the 400 px width; only y moves.
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 200f, y, 0))
    }

    private fun pull(from: Float, to: Float) {
        touch(MotionEvent.ACTION_DOWN, from)
        // The move to the midpoint gives the gesture an intermediate step instead of a single jump
        // from down to target.
        touch(MotionEvent.ACTION_MOVE, (from + to) / 2)
        touch(MotionEvent.ACTION_MOVE, to)
    }

    @Test
    fun pullingDownPastTheHeaderRefreshes() {
        // After 50 px of finger travel the hint still shows the pull text; at 300, 200 px from the
        // start, it has switched to the release text.
        pull(100f, 150f)
        assertEquals("下拉刷新", hint.text.toString())
        touch(MotionEvent.ACTION_MOVE, 300f)
        assertEquals("松开刷新", hint.text.toString())
        assertEquals(100f, layout.getChildAt(0).translationY) // held at the header's height
        // Releasing past the threshold calls onRefresh once and leaves the header in its
        // refreshing state.
        touch(MotionEvent.ACTION_UP, 300f)
        assertEquals(listOf("refresh"), calls)
        assertEquals("正在刷新", hint.text.toString())

        layout.finish()
        // computeScroll is called by hand because nothing draws the layout here, and together with
        // two seconds of idle it lets the return finish at 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        layout.computeScroll()
        assertEquals(0f, layout.getChildAt(0).translationY)
    }

    @Test
    fun pullingUpLoadsTheNextPageOnlyWhileThereIsMore() {
        layout.setIsLoadMoreEnabled(true)
        // With load-more on but no more data, a 200 px upward pull still shows the release text,
        // yet the release calls nothing and the footer goes back to its idle text.
        pull(500f, 300f)
        assertEquals("松开加载更多", footerHint.text.toString())
        touch(MotionEvent.ACTION_UP, 300f)
        assertEquals(emptyList<String>(), calls)
        assertEquals("上拉加载更多", footerHint.text.toString())

        layout.setHasMoreData(true)
        // Once more data is flagged, the same pull calls onLoadMore with index 2 and shows the
        // spinner.
        pull(500f, 300f)
        touch(MotionEvent.ACTION_UP, 300f)
        assertEquals(listOf("more 2"), calls)
        assertEquals(View.VISIBLE, spinner.visibility)
    }

    @Test
    fun aPullTakenBackAboveItsStartComesToRest() {
        pull(100f, 150f)
        // The finger moves back to 90, above the down point at 100, and the release leaves the
        // header at rest with no callback.
        touch(MotionEvent.ACTION_MOVE, 90f)
        touch(MotionEvent.ACTION_UP, 90f)
        assertEquals(0f, layout.getChildAt(0).translationY)
        assertEquals(emptyList<String>(), calls)
    }
}
