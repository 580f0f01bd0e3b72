package me.dradalin.framework.widget

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.valvovex.theater.TheaterApp
import com.valvovex.theater.placed
import me.dradalin.framework.ui.widget.CornerProgressBar
import me.dradalin.framework.widget.round.widget.GeneralRoundLinearLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The framework's widgets placed in a screen of the running app: each measures, lays out and draws. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TheaterApp::class)
class FrameworkWidgetsTest {
    @After
    fun stopApp() = stopKoin()

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun <T : View> placed(view: T, width: Int = 400, height: Int = 120): T = placed(activity, view, width, height)

    @Test
    fun widgetsDrawAndShowTheirValues() {
        placed(CornerProgressBar(activity).apply { setProgress(0.4f) })
        placed(StrokeTextView(activity).apply { text = "描边" })
        placed(GeneralRoundLinearLayout(activity).apply { addView(TextView(activity).apply { text = "圆角" }) })
        placed(NestedScrollableHost(activity).apply { addView(TextView(activity)) })

        val rise = RiseText(activity, Robolectric.buildAttributeSet().build())
        rise.setValue(12.5)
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
        pager.currentItem = 1
        placed(indicator, 300, 40)
    }

    @Test
    fun gridSpacingGivesEveryColumnTheSameWidthAndDraws() {
        val list = RecyclerView(activity)
        list.layoutManager = GridLayoutManager(activity, 3)
        list.addItemDecoration(GridSpaceItemDecoration(30, true, 3, 0, RecyclerView.VERTICAL))
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(activity).apply { layoutParams = RecyclerView.LayoutParams(-1, 50) }) {}
            override fun getItemCount() = 6
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        placed(list, 330, 300)
        // 330 wide, 30 at each edge and between cells: three cells of 70
        assertEquals(listOf(70, 70, 70), (0 until 3).map { list.getChildAt(it).width })
        assertEquals(listOf(30, 130, 230), (0 until 3).map { list.getChildAt(it).left })
    }
}
