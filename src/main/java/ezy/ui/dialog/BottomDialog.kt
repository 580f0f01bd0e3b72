/*
 * Makes a CustomDialog into a bottom sheet: the init block sets the slide animations and a bottom,
 * full-width window, and setView then makes the content view itself full width. Without that
 * second step a view could stay narrower than the full-width window.
 */
package ezy.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/** A CustomDialog at the bottom of the screen, full width, that slides up in and down out. */
open class BottomDialog(context: Context?) : CustomDialog(requireNotNull(context)) {

    init {
        // translate(1f, 0f) starts one view-height below its place and slides up; translate(0f,
        // 1f) slides back down the same distance.
        setAnimation(translate(1f, 0f), translate(0f, 1f))
        setCanceledOnTouchOutside(true)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun setView(view: View): CustomDialog {
        // Only the width is forced; a view already 300px tall stays 300px tall, and a view with no
        // params wraps its content.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT)
        super.setView(view)
        // The window layout is applied again once the content is in, so the dialog stays full
        // width and only as tall as its content.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        return this
    }
}
