package ezy.ui.dialog

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import java.time.Duration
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
        assertSame(dialog.window!!.decorView, view.rootView)

        dialog.dismiss()
        assertTrue(dialog.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.animation?.let { it.getTransformation(it.startTime + it.duration + 1, android.view.animation.Transformation()) }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }
}
