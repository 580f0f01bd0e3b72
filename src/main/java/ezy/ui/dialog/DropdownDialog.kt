/*
 * Dialog that drops down from beneath an anchor view. On construction it sets slide-in and
 * slide-out animations and a translucent grey window background, and lets an outside touch cancel
 * it. It then pins the window's top-left corner to the anchor's bottom-left corner and stretches
 * it to the bottom of the visible display frame. Position is computed once here, so later moves of
 * the anchor are not followed.
 */
package ezy.ui.dialog

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager

open class DropdownDialog(context: Context, anchor: View) : CustomDialog(context) {

    init {
        setAnimation(translate(-1f, 0f), translate(0f, -1f))


        val window: Window? = window
        if (null != window) {
            // Grey with alpha 0x55 shades the area around the content.
            window.setBackgroundDrawable(ColorDrawable(0x55808080))
            window.decorView.layoutParams = WindowManager.LayoutParams(-1, -1)
        }
        setCanceledOnTouchOutside(true)

        val location = IntArray(2)
        val outRect = Rect()
        // The visible frame's top excludes the status bar. Subtracting it converts the anchor's
        // screen y into window coordinates.
        anchor.getWindowVisibleDisplayFrame(outRect)
        anchor.getLocationOnScreen(location)

        // place the dialog right below the anchor, filling the rest of the visible frame
        window?.apply {
            val params = attributes
            params.gravity = Gravity.LEFT or Gravity.TOP
            params.x = location[0]
            // Example: the anchor is at screen y 300, the frame top is 60 and the anchor height is
            // 48, so y is 288. With a frame height of 1800, the height becomes 1512.
            params.y = location[1] - outRect.top + anchor.height
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = outRect.height() - params.y
            attributes = params
        }
    }
}
