/*
 * Shows the confirm dialog with fixed texts under Robolectric and closes it three ways: by the
 * confirm button, by the cancel button and by the icon, each time on a fresh dialog. Every
 * callback appends to one shared list, so the final check covers both the order and the count of
 * what the dialogs reported.
 */
package me.dradalin.framework.ui.dialog

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import me.dradalin.framework.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TemplateAlertDialogTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Filled by both callbacks. It is typed Any because onConfirm adds a string and onResult adds
     * its own argument.
     */
    private val results = mutableListOf<Any>()

    private fun show() = TemplateAlertDialog(activity, title = "退出登录", message = "确定退出登录吗？", confirmText = "退出",
        onConfirm = { results += "confirm" }, onResult = { results += it }).also {
        it.show()
        settle()
    }

    /** Lets the enter or exit animation run out. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun showsItsTextsAndEachButtonAnswersOnceAndCloses() {
        var dialog = show()
        assertEquals("确定退出登录吗？", dialog.findViewById<TextView>(R.id.tv_message)!!.text.toString())
        assertEquals("退出", dialog.findViewById<TextView>(R.id.btn_confirm)!!.text.toString())
        // The cancel label is never passed in, so this text comes from the dialog's own default.
        assertEquals("取消", dialog.findViewById<TextView>(R.id.btn_cancel)!!.text.toString())

        dialog.findViewById<TextView>(R.id.btn_confirm)!!.performClick()
        settle()
        assertFalse(dialog.isShowing)
        dialog = show()
        // There is no settle here, because the next show() settles and that also runs this
        // dialog's pending work.
        dialog.findViewById<android.view.View>(R.id.btn_cancel)!!.performClick()
        dialog = show()
        dialog.findViewById<android.view.View>(R.id.iv_icon)!!.performClick()
        settle()
        assertFalse(dialog.isShowing)

        // Checked once after all three clicks, so a path that answered twice or not at all would
        // shift or lengthen this list.
        assertEquals(listOf<Any>("confirm", 1, 0), results)
    }
}
