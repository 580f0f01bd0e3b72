/*
 * Places an 80 by 40 anchor at margins 200 and 300 in a root laid out at 720 by 1280. A 100 by 100
 * popup is shown against it for several pairs of vertical and horizontal positions. Each result is
 * the popup window's offset from the anchor's top-left corner.
 */
package ezy.ui.popup

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A popup placed around an anchor of 80 x 40: its window lands where the positions say. */
@RunWith(RobolectricTestRunner::class)
class PopupTest {
    /**
     * A fresh activity and anchor for each test, since JUnit creates a new instance per test
     * method.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val anchor = View(activity)
    private val content = View(activity).apply { minimumWidth = 100; minimumHeight = 100 }

    init {
        activity.setContentView(FrameLayout(activity).apply {
            addView(anchor, FrameLayout.LayoutParams(80, 40).apply { leftMargin = 200; topMargin = 300 })
        })
        // Measured and laid out by hand so the anchor has a real location in the window before any
        // popup is shown.
        anchor.rootView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        anchor.rootView.layout(0, 0, 720, 1280)
    }

    /**
     * Returns the window's x and y minus the anchor's location in the window; the popup is
     * dismissed before the offset is returned.
     */
    private fun shownAt(vertical: Int, horizontal: Int, fitInScreen: Boolean = false): List<Int> {
        val popup = Popup(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popup.showOnAnchor(anchor, vertical, horizontal, fitInScreen = fitInScreen)
        // The popup's root view carries the WindowManager params its window was added with.
        val params = popup.contentView.rootView.layoutParams as WindowManager.LayoutParams
        popup.dismiss()
        val location = IntArray(2).also { anchor.getLocationInWindow(it) }
        return listOf(params.x - location[0], params.y - location[1])
    }

    @Test
    fun positionsAroundTheAnchor() {
        // ALIGN_LEFT keeps x at the anchor's left, 0, and ABOVE puts the 100 px tall content right
        // above it, -100.
        assertEquals(listOf(0, -100), shownAt(Popup.VPosition.ABOVE, Popup.HPosition.ALIGN_LEFT))
        // Centred on both axes: (80 - 100) / 2 = -10 and (40 - 100) / 2 = -30.
        assertEquals(listOf(-10, -30), shownAt(Popup.VPosition.CENTER, Popup.HPosition.CENTER))
        // RIGHT starts at the anchor's width, 80, and BELOW starts at its height, 40.
        assertEquals(listOf(80, 40), shownAt(Popup.VPosition.BELOW, Popup.HPosition.RIGHT))
        // LEFT puts the content's right edge at the anchor's left, -100, and ALIGN_BOTTOM gives 40
        // - 100 = -60.
        assertEquals(listOf(-100, -60), shownAt(Popup.VPosition.ALIGN_BOTTOM, Popup.HPosition.LEFT))
        // ALIGN_RIGHT lines up the right edges, 80 - 100 = -20, and ALIGN_TOP keeps y at 0.
        assertEquals(listOf(-20, 0), shownAt(Popup.VPosition.ALIGN_TOP, Popup.HPosition.ALIGN_RIGHT))
        // kept in the screen: shown as a drop-down with the same offsets
        assertEquals(listOf(-10, -100), shownAt(Popup.VPosition.ABOVE, Popup.HPosition.CENTER, fitInScreen = true))
    }
}
