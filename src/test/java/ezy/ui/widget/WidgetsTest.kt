/*
 * Builds widgets directly from attribute sets, as inflation would, and checks that the attributes
 * take effect. The checks cover a background's gradient type, a clear button read from
 * `drawableRight`, and height caps on a list and a scroll view. Measuring is done by hand with
 * explicit specs, so results do not depend on any parent.
 */
package ezy.ui.widget

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvovex.theater.R
import ezy.ui.background.BackgroundDrawable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Widgets as a layout creates them, with their attributes. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    /**
     * The application context is enough here, except where focus and touch need an activity
     * window.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aRadialGradientBackgroundFromItsAttributes() {
        // Gradient colours are given as one comma-separated string.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.bkGradientType, "radial")
            .addAttribute(R.attr.bkGradientColors, "#FFFF0000,#FF0000FF")
            .build()
        val drawable = BackgroundDrawable(context, attrs)
        assertEquals(GradientDrawable.RADIAL_GRADIENT, drawable.gradientType)
    }

    @Test
    fun theClearButtonFromTheLayoutEmptiesTheField() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.drawableRight, "@mipmap/clear_empty").build()
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The right drawable set in the attributes acts as the clear button.
        val edit = ClearableEditText(screen, attrs)
        screen.setContentView(edit, ViewGroup.LayoutParams(300, 60))
        // An exact 300×60 measure and layout fix the icon at the right edge, where the touch below
        // lands.
        edit.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY))
        edit.layout(0, 0, 300, 60)
        edit.setText("13800000000")
        edit.requestFocus()
        // With text present and focus held, the clear icon is expected to be fully opaque (alpha
        // 255).
        assertEquals(255, edit.compoundDrawables[2].alpha)
        val time = SystemClock.uptimeMillis()
        // A single down event at x = 295, 5 px from the right edge and halfway down, is expected
        // to clear the field on its own.
        edit.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 295f, 30f, 0))
        assertEquals("", edit.text.toString())
    }

    @Test
    fun aMaxHeightCapsTheListsHeight() {
        // Built with an empty attribute set; the cap is set in code below.
        val list = MaxHeightRecyclerView(context, Robolectric.buildAttributeSet().build())
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(context).apply { layoutParams = ViewGroup.LayoutParams(-1, 100) }) {}
            // 20 rows of 100 px give 2000 px of content, far above the 250 px cap.
            override fun getItemCount() = 20
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        list.maxHeight = 250
        // An unspecified height means only `maxHeight` can limit the result.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        assertEquals(250, list.measuredHeight)

        // Here the cap comes from the `maxHeight` attribute as 120 px, against a 500 px
        // minimum-height child.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.maxHeight, "120px").build()
        val scroll = MaxHeightNestedScrollView(context, attrs)
        scroll.addView(View(context).apply { minimumHeight = 500 })
        scroll.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        assertEquals(120, scroll.measuredHeight)
    }
}
