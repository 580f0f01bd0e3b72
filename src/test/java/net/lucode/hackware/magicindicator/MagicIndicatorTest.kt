package net.lucode.hackware.magicindicator

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MagicIndicatorTest {

    private class Title(context: Context, text: String) : TextView(context), IPagerTitleView {
        var chosen = false
        init { this.text = text }
        override fun onSelected(index: Int, totalCount: Int) { chosen = true }
        override fun onDeselected(index: Int, totalCount: Int) { chosen = false }
    }

    @Test
    fun tappingATitleMovesThePagerAndTheLineFollows() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val titles = listOf("推荐", "都市", "古装")
        val pager = ViewPager(activity).apply {
            id = View.generateViewId()
            adapter = object : PagerAdapter() {
                override fun getCount() = titles.size
                override fun isViewFromObject(view: View, item: Any) = view === item
                override fun instantiateItem(container: ViewGroup, position: Int): Any =
                    TextView(container.context).also { container.addView(it) }
                override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
            }
        }
        val line = LinePagerIndicator(activity).apply { mode = LinePagerIndicator.MODE_EXACTLY; lineWidth = 20f }
        val indicator = MagicIndicator(activity).apply {
            navigator = CommonNavigator(activity).apply {
                isAdjustMode = true
                adapter = object : CommonNavigatorAdapter() {
                    override fun getCount() = titles.size
                    override fun getTitleView(context: Context, index: Int): IPagerTitleView = Title(context, titles[index])
                    override fun getIndicator(context: Context): IPagerIndicator = line
                }
            }
        }
        ViewPagerHelper.bind(indicator, pager)
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(indicator, LinearLayout.LayoutParams(300, 60))
            addView(pager, LinearLayout.LayoutParams(300, 600))
        })
        shadowOf(Looper.getMainLooper()).idle()

        val strip = ((indicator.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        assertEquals(3, strip.childCount)
        strip.getChildAt(2).performClick()
        // The pager scrolls smoothly: let its scroller finish, as a drawn frame would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        pager.computeScroll()

        assertEquals(2, pager.currentItem)
        assertTrue((strip.getChildAt(2) as Title).chosen)
        assertTrue(!(strip.getChildAt(0) as Title).chosen)
        assertEquals(240f, line.lineRect.left, 0.5f)
        assertEquals(260f, line.lineRect.right, 0.5f)
    }
}
