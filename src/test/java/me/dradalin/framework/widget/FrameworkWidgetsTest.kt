/*
 * Places each framework widget in an activity of the real application and checks what it measures,
 * lays out, draws or does with touches. The widgets are custom-drawn views, a pager indicator,
 * grid and divider decorations, a centring layout manager, touch-forwarding lists, an
 * auto-scrolling strip and a formatting animator. A shared adapter builds plain rows 50 px tall
 * that can report touches, so the sizes and positions in the asserts follow from that height. Koin
 * is stopped after each test.
 */
package me.dradalin.framework.widget

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.valvovex.theater.TheaterApp
import com.valvovex.theater.placed
import java.time.Duration
import me.dradalin.framework.ui.widget.CornerProgressBar
import me.dradalin.framework.widget.round.widget.GeneralRoundLinearLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The framework's widgets placed in a screen of the running app: each measures, lays out and draws. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TheaterApp::class)
class FrameworkWidgetsTest {
    @After
    fun stopApp() = stopKoin()

    /**
     * Built anew for each test method, since JUnit creates a new instance per method, and shared
     * by all the views of that test.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Returns the view itself so a test can place it and keep it in one expression. The 400 by 120
     * default suits the small widgets.
     */
    private fun <T : View> placed(view: T, width: Int = 400, height: Int = 120): T = placed(activity, view, width, height)

    @Test
    fun widgetsDrawAndShowTheirValues() {
        // These four are only placed, so the test passes as long as measuring, laying out and
        // drawing them throws nothing.
        placed(CornerProgressBar(activity).apply { setProgress(0.4f) })
        placed(StrokeTextView(activity).apply { text = "描边" })
        placed(GeneralRoundLinearLayout(activity).apply { addView(TextView(activity).apply { text = "圆角" }) })
        placed(NestedScrollableHost(activity).apply { addView(TextView(activity)) })

        val rise = RiseText(activity, Robolectric.buildAttributeSet().build())
        rise.setValue(12.5)
        // The value set before placing is shown as written, with no extra digits.
        assertEquals("12.5", placed(rise).text.toString())
    }

    @Test
    fun thePagerIndicatorFollowsItsPager() {
        val pager = ViewPager(activity).apply {
            adapter = object : PagerAdapter() {
                override fun getCount() = 3
                override fun isViewFromObject(view: View, item: Any) = view === item
                override fun instantiateItem(container: ViewGroup, position: Int): Any = View(activity).also { container.addView(it) }
                override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
            }
        }
        activity.setContentView(pager)
        val indicator = ViewPagerIndicator(activity)
        indicator.setupWithViewPager(pager)
        // Page 1 is selected before the indicator is placed, so it lays out with a page other than
        // the first selected. Nothing is asserted beyond not throwing.
        pager.currentItem = 1
        placed(indicator, 300, 40)
    }

    @Test
    fun gridSpacingGivesEveryColumnTheSameWidthAndDraws() {
        val list = RecyclerView(activity)
        list.layoutManager = GridLayoutManager(activity, 3)
        // Spacing is 30 and the edge flag is on, so the outer edges get spacing as well as the
        // gaps between the three columns.
        list.addItemDecoration(GridSpaceItemDecoration(30, true, 3, 0, RecyclerView.VERTICAL))
        list.adapter = rows(6)
        placed(list, 330, 300)
        // 330 wide, 30 at each edge and between cells: three cells of 70
        assertEquals(listOf(70, 70, 70), (0 until 3).map { list.getChildAt(it).width })
        // Each left edge is the previous one plus 70 of cell and 30 of gap.
        assertEquals(listOf(30, 130, 230), (0 until 3).map { list.getChildAt(it).left })
    }

    private fun rows(count: Int, onTouch: (MotionEvent) -> Unit = {}) = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // Each row fills the width, is 50 px tall and consumes every touch after handing it to
        // onTouch. This lets the touch tests see which events reached an item.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            View(activity).apply { layoutParams = RecyclerView.LayoutParams(-1, 50); setOnTouchListener { _, e -> onTouch(e); true } }) {}
        override fun getItemCount() = count
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }

    @Test
    fun theCenterLayoutManagerScrollsAnItemToTheMiddle() {
        val list = RecyclerView(activity)
        list.layoutManager = CenterLayoutManager(activity, Robolectric.buildAttributeSet().build(), 0, 0)
        list.adapter = rows(30)
        placed(list, 400, 300)
        list.smoothScrollToPosition(12)
        // Three seconds of looper time let the smooth scroll run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val item = list.layoutManager!!.findViewByPosition(12)!!
        // The value 150 is half of the 300 px height, so with 50 px rows the item spans 125 to
        // 175.
        assertEquals(150, (item.top + item.bottom) / 2)
    }

    @Test
    fun touchListsLeaveTheGestureToTheirItems() {
        val time = SystemClock.uptimeMillis()
        // All events share one down time and lie at x 100, and y 20 falls inside the first row.
        fun event(action: Int, y: Float) = MotionEvent.obtain(time, time, action, 100f, y, 0)
        val seen = mutableListOf<Int>()
        val parent = ParentRecyclerView(activity)
        parent.layoutManager = LinearLayoutManager(activity)
        parent.adapter = rows(30) { seen += it.action }
        placed(parent, 400, 300)
        // The moves cover 200 px, well beyond the touch slop at which a plain RecyclerView would
        // take over the gesture and scroll.
        listOf(event(MotionEvent.ACTION_DOWN, 20f), event(MotionEvent.ACTION_MOVE, 120f), event(MotionEvent.ACTION_MOVE, 220f)).forEach { parent.dispatchTouchEvent(it) }
        // All three events reached the row, so the parent list did not intercept the drag.
        assertEquals(listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE), seen)

        // the auto-scrolling strip passes taps on and drops every drag
        val strip = placed(SmoothScrollLayout(activity), 400, 100)
        val got = mutableListOf<Int>()
        strip.setOnTouchListener { _, e -> got += e.action; true }
        strip.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 20f))
        // The move is reported as unhandled, and the got list shows it never reached the listener.
        assertFalse(strip.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 80f)))
        strip.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 80f))
        assertEquals(listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP), got)
    }

    @Test
    fun aDecimalAnimatorWritesItsFormattedValue() {
        val text = TextView(activity)
        // Binding writes the placeholder text at once, before any value exists.
        val animator = DecimalAnimator("0.00").bindTextView(text, "--")
        assertEquals("--", text.text.toString())
        animator.setObjectValues(10.0, 20.0)
        animator.setEvaluator(DecimalAnimator.DOUBLE_EVALUATOR)
        animator.start()
        // The text 12.50 is a quarter of the way from 10 to 20, so at 250 ms the animator has
        // covered a quarter of its range.
        animator.currentPlayTime = 250
        assertEquals("12.50", text.text.toString())
        // Two seconds of looper time run it to the end value, formatted with two decimals.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("20.00", text.text.toString())
    }

    @Test
    fun theStripScrollsByItselfOnceOnScreen() {
        val strip = SmoothScrollLayout(activity)
        // The strip supplies its own list, and the test only gives that list a layout manager and
        // rows.
        val list = strip.findViewById<RecyclerView>(me.dradalin.framework.R.id.recycler_view)!!
        list.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        list.adapter = rows(30)
        placed(strip, 400, 100)
        // Half a second on screen is enough for the offset to move past 0 with no touch or call to
        // start it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        org.junit.Assert.assertTrue(list.computeHorizontalScrollOffset() > 0)
    }

    @Test
    fun aHorizontalDividerDrawsUnderEachRow() {
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = rows(5)
        list.addItemDecoration(object : HorizontalDividerItemDecoration() {
            // Every divider is a 1 by 2 drawable, so each row gets 2 px below it.
            init { drawableProvider = DrawableProvider { _, _ -> android.graphics.drawable.GradientDrawable().apply { setSize(1, 2) } } }
        })
        placed(list, 400, 300)
        // Row 1 starts after row 0's 50 px and its 2 px divider.
        assertEquals(52, list.getChildAt(1).top)
    }
}
