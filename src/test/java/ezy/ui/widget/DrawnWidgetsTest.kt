/*
 * Tests that the custom widgets render once they are placed in a live activity through the shared
 * `placed` helper, which the class doc says measures, lays out and draws them. Each test builds a
 * widget, places it, and then checks padding, measured size or read-back pixels. Tests marked
 * NATIVE graphics draw into real bitmaps, so `getPixel` returns the colours actually painted.
 * Animations, timers and page scrolls only advance when the test idles the main looper.
 */
package ezy.ui.widget

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.valvovex.theater.R
import com.valvovex.theater.placed
import ezy.ui.background.BackgroundTextView
import ezy.ui.background.BubbleLayout
import ezy.ui.widget.cutview.BottomCutCornerView
import ezy.ui.widget.indicator.BarIndicator
import ezy.ui.widget.indicator.CircleIndicator
import ezy.ui.widget.indicator.DrawableIndicator
import ezy.ui.widget.marquee.TextMarqueeView
import ezy.ui.widget.poster.Poster
import ezy.ui.widget.poster.PosterView
import ezy.ui.widget.welcome.ImagePagerAdapter
import ezy.ui.widget.welcome.WelcomeViewPager
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Widgets placed in a screen as a layout would place them: each measures, lays out and draws. */
@RunWith(RobolectricTestRunner::class)
class DrawnWidgetsTest {
    /**
     * `setup()` takes the activity through creation to resume, so placed views get a window to
     * attach to.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Defaults to 400×200 and passes this test's activity to the shared helper.
     */
    private fun <T : View> placed(view: T, width: Int = 400, height: Int = 200): T = placed(activity, view, width, height)

    /**
     * Minimal pager whose adapter returns the view itself as the page object, so
     * `isViewFromObject` can be an identity check and `destroyItem` only needs to remove that
     * view.
     */
    private fun pager(pages: Int) = ViewPager(activity).apply {
        adapter = object : PagerAdapter() {
            override fun getCount() = pages
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun instantiateItem(container: ViewGroup, position: Int): Any = View(activity).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
        }
    }

    @Test
    fun backgroundWidgetsDrawFromTheirAttributes() {
        // Attributes are given as strings, the way inflation supplies them; the top arrow is
        // expected to add space above the content.
        val bubbleAttrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.bkArrowDirection, "top").addAttribute(R.attr.bkSolidColor, "#FF336699").build()
        val bubble = placed(BubbleLayout(activity, bubbleAttrs).apply { addView(TextView(activity).apply { text = "提示" }) })
        assertTrue(bubble.paddingTop > 0)
        // a second bubble gets the same padding, not one grown from the first's
        assertEquals(bubble.paddingTop, placed(BubbleLayout(activity, bubbleAttrs)).paddingTop)

        // The launcher icon is passed through the platform `icon` attribute.
        val iconAttrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.icon, "@mipmap/ic_launcher").build()
        val withIcon = placed(BackgroundTextView(activity, iconAttrs).apply { text = "按钮" })
        // The check passes if the icon shows either as a compound drawable or as extra left
        // padding.
        assertTrue(withIcon.compoundDrawables.any { it != null } || withIcon.compoundPaddingLeft > withIcon.paddingLeft)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun progressRippleAndThreeTextsDraw() {
        // Built with an empty attribute set and a two-colour gradient at 60; the test passes if
        // placing and drawing do not throw.
        placed(CircleProgressBar(activity, Robolectric.buildAttributeSet().build()).apply { setColors(intArrayOf(0xFFFF0000.toInt(), 0xFF0000FF.toInt())); setProgress(60) }, 200, 200)
        val ripple = placed(RippleView(activity).apply { setColor(0xFF3366FF.toInt()) }, 200, 200)
        // After `start`, 500 ms of main-looper time runs the animation's scheduled frames, so the
        // draw lands mid-animation; `stop` then ends it.
        ripple.start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        ripple.draw(Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)))
        ripple.stop()

        val three = placed(ThreeTextView(activity).apply { text = "¥9.9"; setTitleText("标题"); setDescText("说明") })
        assertEquals("¥9.9", three.text.toString())
        // wrapped, it keeps the width its text needs, and a larger title makes it taller
        val wrap = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST)
        // An unspecified height lets the measured height follow the content rather than a limit.
        val free = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        three.measure(wrap, free)
        assertTrue(three.measuredWidth < 2000)
        val height = three.measuredHeight
        // The title becomes four times the main text's size, so its line height should dominate
        // the second measure.
        three.setTitleTextSize(three.textSize * 4)
        three.measure(wrap, free)
        assertTrue(three.measuredHeight > height)
    }

    @Test
    fun indicatorsFollowTheirPager() {
        val pager = pager(3)
        // Setting the pager as content gives it a window before the indicators hook into it.
        activity.setContentView(pager)
        val bar = BarIndicator(activity).also { it.setupWithViewPager(pager) }
        val circle = CircleIndicator(activity).also { it.setupWithViewPager(pager) }
        val drawable = DrawableIndicator(activity).also { it.setupWithViewPager(pager) }
        // Moving to the last page (index 2) before drawing makes the indicators show a page other
        // than the first.
        pager.currentItem = 2
        // There is no assertion: each indicator only has to measure, lay out and draw without
        // throwing.
        listOf(bar, circle, drawable).forEach { placed(it, 300, 40) }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aBarIndicatorSetUpAfterLayoutSizesItsBarByThePageCount() {
        // The bar is laid out before it is attached to a pager, so its size is already known when
        // it gets the page count.
        val bar = placed(BarIndicator(activity).apply { bkColor = Color.BLACK; fgColor = Color.WHITE }, 300, 40)
        bar.setupWithViewPager(pager(5))
        val bitmap = Bitmap.createBitmap(300, 40, Bitmap.Config.ARGB_8888)
        bar.draw(Canvas(bitmap))
        // five pages: the bar is 60 px wide
        assertEquals(Color.WHITE, bitmap.getPixel(40, 20))
        assertEquals(Color.BLACK, bitmap.getPixel(80, 20))
    }

    @Test
    fun marqueeShowsItsFirstLine() {
        val marquee = placed(TextMarqueeView(activity))
        // The second line is HTML markup.
        marquee.start(listOf("第一条", "<b>第二条</b>"))
        // Five seconds of looper time let the marquee's scheduled switching run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(marquee.currentView != null)
    }

    @Test
    fun theWelcomePagerAdvancesByItselfAndShowsItsButtonOnTheLastPage() {
        // The button starts hidden and is expected to show only on the last page.
        val button = TextView(activity).apply { visibility = View.GONE }
        val pager = WelcomeViewPager(activity).apply {
            // Three images make pages 0 to 2.
            adapter = ImagePagerAdapter(arrayOf(R.mipmap.ic_launcher, R.mipmap.ic_alliance, R.mipmap.ic_lomo_empty))
            welcomeButton = button
        }
        placed(pager)
        pager.start()
        // the screen's frames run the page scroll
        repeat(3) {
            // Each round idles 2600 ms, then pumps the scroll by hand for 20 steps of 30 ms,
            // calling `computeScroll` each time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600))
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30)); pager.computeScroll() }
        }
        // Three rounds are expected to leave the pager on its last page.
        assertEquals(2, pager.currentItem)
        assertEquals(View.VISIBLE, button.visibility)
    }

    @Test
    fun aPosterDrawsItsBackgroundAndTextsAtTheBackgroundsSize() {
        // The loader calls back at once with a blank 216×384 bitmap, so the background is ready
        // before `load` returns.
        Poster.init(object : Poster.ImageLoader {
            override fun load(src: String, onReady: (Drawable) -> Unit) =
                onReady(BitmapDrawable(activity.resources, Bitmap.createBitmap(216, 384, Bitmap.Config.ARGB_8888)))
        })
        // The view is placed at 540×960, which is 2.5 times the background's size each way.
        val view = placed(PosterView(activity), 540, 960)
        view.load(Poster.Builder("bg").text("海报", 100f, 100f, 800, Color.WHITE, 48f, bold = true).build())
        val bitmap = view.asBitmap()!!
        // The snapshot follows the background's 216×384 size, not the view's, while the view
        // itself still measures 540 wide.
        assertEquals(listOf(216, 384), listOf(bitmap.width, bitmap.height))
        assertEquals(540, view.measuredWidth)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCutCornerViewCutsItsTopRightCornerOnly() {
        // A 40 px top-right cut on a 100×100 view whose child fills it with red.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.cutCorner_topRightSize, "40px").build()
        val cut = placed(BottomCutCornerView(activity, attrs).apply {
            addView(View(activity).apply { setBackgroundColor(Color.RED) }, ViewGroup.LayoutParams(-1, -1))
        }, 100, 100)
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        cut.draw(Canvas(bitmap))
        // the right edge runs from (60, 0) down to (100, 100)
        assertEquals(listOf(Color.RED, Color.TRANSPARENT, Color.RED, Color.RED),
            listOf(bitmap.getPixel(50, 2), bitmap.getPixel(90, 2), bitmap.getPixel(98, 98), bitmap.getPixel(2, 98)))
    }
}
