/*
 * Extends PopupWindow with showOnAnchor, which places the content relative to an anchor view from
 * a vertical and a horizontal position constant plus extra offsets. The content is first measured
 * against the window's width and height. The offsets then start at the anchor's bottom-left corner
 * and are shifted by the chosen positions. With fitInScreen the popup shows as a drop-down with
 * clipping on; otherwise it is placed at window coordinates.
 */
package ezy.ui.popup

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.annotation.IntDef
import androidx.core.widget.PopupWindowCompat

class Popup(contentView: View? = null, width: Int = 0,
            height: Int = 0, focusable: Boolean = false)
    : PopupWindow(contentView, width, height, focusable) {

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(VPosition.CENTER, VPosition.ABOVE, VPosition.BELOW, VPosition.ALIGN_TOP, VPosition.ALIGN_BOTTOM)
    annotation class VPosition {
        companion object {
            const val CENTER = 0
            const val ABOVE = 1
            const val BELOW = 2
            const val ALIGN_TOP = 3
            const val ALIGN_BOTTOM = 4
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(HPosition.CENTER, HPosition.LEFT, HPosition.RIGHT, HPosition.ALIGN_LEFT, HPosition.ALIGN_RIGHT)
    annotation class HPosition {
        companion object {
            const val CENTER = 0
            const val LEFT = 1
            const val RIGHT = 2
            const val ALIGN_LEFT = 3
            const val ALIGN_RIGHT = 4
        }
    }

    @JvmOverloads
    fun showOnAnchor(anchor: View, @VPosition vertPos: Int, @HPosition horizPos: Int, x: Int = 0, y: Int = 0, fitInScreen: Boolean = true) {
        var xOff = x
        var yOff = y

        isClippingEnabled = fitInScreen

        contentView.measure(spec(width), spec(height))

        val contentViewW = contentView.measuredWidth

        val contentViewH = contentView.measuredHeight

        // showAtLocation takes window coordinates, so adding the anchor's window position plus its
        // height gives the same bottom-left start that the drop-down uses.
        if (!fitInScreen) {
            val pixels = intArrayOf(0, 0)
            anchor.getLocationInWindow(pixels)
            xOff += pixels[0]
            yOff += pixels[1] + anchor.height
        }
        // BELOW and ALIGN_LEFT need no extra offset
        when (vertPos) {
            VPosition.ABOVE -> yOff -= contentViewH + anchor.height

            // For example, content 100 high and an anchor 40 high give yOff -= 50 + 20, putting
            // the content's center level with the anchor's center.
            VPosition.CENTER -> yOff -= contentViewH / 2 + anchor.height / 2

            VPosition.ALIGN_TOP -> yOff -= anchor.height

            VPosition.ALIGN_BOTTOM -> yOff -= contentViewH
        }
        when (horizPos) {
            HPosition.RIGHT -> xOff += anchor.width

            HPosition.CENTER -> xOff += anchor.width / 2 - contentViewW / 2

            HPosition.LEFT -> xOff -= contentViewW

            HPosition.ALIGN_RIGHT -> {
                xOff -= contentViewW - anchor.width
            }
        }

        if (fitInScreen)
            PopupWindowCompat.showAsDropDown(this, anchor, xOff, yOff, 0)
        else
            showAtLocation(anchor, Gravity.NO_GRAVITY, xOff, yOff)

    }

    private fun spec(value: Int): Int {
        // WRAP_CONTENT becomes an UNSPECIFIED spec so the content takes its natural size, and any
        // other value is measured EXACTLY.
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(value), if (value == ViewGroup.LayoutParams.WRAP_CONTENT) View.MeasureSpec.UNSPECIFIED else View.MeasureSpec.EXACTLY)
    }
}
