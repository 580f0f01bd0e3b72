/*
 * Builds and immediately shows dialogs: two loading indicators assembled in code around a spinning
 * icon, a dropdown tied to an anchor view, and bottom sheets from a view or a layout resource.
 * Each method creates a CustomDialog or one of its subclasses, hands it the content through
 * setView, calls show and returns the dialog. The caller keeps that reference to dismiss it later.
 * The two loading methods share the same rotation setup and background drawable.
 */
package ezy.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

object DialogUtil {

    fun showLoading(context: Context, title: String = "加载中..."): Dialog {
        // Pivoting at 0.5 of the view's own width and height spins the icon around its centre
        // rather than its top-left corner.
        val rotateAnimation = RotateAnimation(
            0F, 360F, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        // One full turn every 2250 ms at constant speed, repeated until the view or dialog goes
        // away.
        rotateAnimation.duration = 2250
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.repeatCount = Animation.INFINITE

        // Ten density-independent pixels in real pixels: at density 2.0 this gives 20 px, so the
        // text's minimum width below becomes 120 px.
        val padding = (10 * context.resources.displayMetrics.density).toInt()
        val imageView = AppCompatImageView(context)
        imageView.setImageResource(R.mipmap.naive_ic_loading)
        imageView.startAnimation(rotateAnimation)

        val textView = AppCompatTextView(context)
        // White with alpha 0xC0, about 75% opaque. The literal is a Long because it exceeds Int
        // range, hence toInt.
        textView.setTextColor(0xC0FFFFFF.toInt())
        textView.text = title
        // A minimum width of six paddings keeps the box from shrinking tightly around a short
        // title.
        textView.minWidth = padding * 6

        val layout = LinearLayoutCompat(context)
        layout.setPadding(padding, padding, padding, padding)
        layout.orientation = LinearLayoutCompat.VERTICAL
        layout.gravity = Gravity.CENTER
        layout.setBackgroundResource(R.drawable.naive_bg_loading)
        layout.addView(
            imageView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )
        layout.addView(
            textView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )
        // The dialog is already showing when returned, so the caller is responsible for dismissing
        // it.
        val dlg = CustomDialog(context).setView(layout)
        dlg.show()
        return dlg
    }

    /**
     * Same spinning icon as showLoading, but with no text and no padding, so the background wraps
     * the icon alone.
     */
    fun showSpinning(context: Context): Dialog {
        val rotateAnimation = RotateAnimation(
            0F, 360F, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.duration = 2250
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.repeatCount = Animation.INFINITE

        val imageView = AppCompatImageView(context)
        imageView.setImageResource(R.mipmap.naive_ic_loading)
        imageView.startAnimation(rotateAnimation)

        val frameLayout = FrameLayout(context)
        frameLayout.setBackgroundResource(R.drawable.naive_bg_loading)
        frameLayout.addView(
            imageView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )

        val dlg = CustomDialog(context).setView(frameLayout)
        dlg.show()
        return dlg
    }

    /**
     * The anchor should already be laid out, because DropdownDialog reads its screen position and
     * height while it is being constructed.
     */
    fun showDropdown(context: Context, custom: View, anchor: View): CustomDialog {
        val dlg = DropdownDialog(context, anchor).setView(custom)
        dlg.show()
        return dlg
    }
    
    fun showBottomSheet(context: Context, custom: View): CustomDialog {
        val dlg = BottomDialog(context).setView(custom)
        dlg.show()
        return dlg
    }

    /**
     * Same as the View overload, except the content is inflated from a layout resource.
     */
    fun showBottomSheet(context: Context, @LayoutRes resId: Int): CustomDialog {
        val dlg = BottomDialog(context).setView(resId)
        dlg.show()
        return dlg
    }

}
