/*
 * Checks that CustomDialog shows its view and closes only after its exit animation, and where
 * DialogUtil places the windows of its dropdown and bottom sheet, on activities built by
 * Robolectric.
 */
package ezy.ui.dialog

import android.app.Activity
import android.os.Looper
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomDialogTest {
    @Test
    fun showsItsViewAndGoesAfterTheExitAnimation() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = TextView(activity).apply { text = "加载中..." }
        val dialog = CustomDialog(activity).setView(view)
        dialog.setAnimation(translate(1f, 0f), translate(0f, 1f))
        dialog.show()
        assertTrue(dialog.isShowing)
        // The view ends up inside the dialog's window, because its root is that window's decor
        // view.
        assertSame(dialog.window!!.decorView, view.rootView)

        dialog.dismiss()
        // dismiss does not close the dialog at once; it stays showing while the exit animation
        // plays.
        assertTrue(dialog.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // View animations are not advanced here on their own. Asking for a transformation one
        // millisecond past start plus duration drives the animation to its end, so anything
        // waiting for that end can run on the following idle.
        view.animation?.let { it.getTransformation(it.startTime + it.duration + 1, android.view.animation.Transformation()) }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun dropdownSitsUnderItsAnchorAndTheBottomSheetAtTheBottom() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val anchor = TextView(activity)
        activity.setContentView(anchor)
        val dropdown = DialogUtil.showDropdown(activity, TextView(activity), anchor)
        assertTrue(dropdown.isShowing)
        // Only the vertical bits of gravity are compared: the dropdown must be top-anchored
        // whatever horizontal gravity it carries.
        assertEquals(Gravity.TOP, dropdown.window!!.attributes.gravity and Gravity.VERTICAL_GRAVITY_MASK)

        val sheet = DialogUtil.showBottomSheet(activity, TextView(activity))
        assertTrue(sheet.isShowing)
        assertEquals(Gravity.BOTTOM, sheet.window!!.attributes.gravity and Gravity.VERTICAL_GRAVITY_MASK)
        // The bottom sheet must also span the full width.
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, sheet.window!!.attributes.width)
    }
}
