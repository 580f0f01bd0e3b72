/*
 * Holds one content view and two optional animations: setView stores the view, setAnimation stores
 * the animations, and show and dismiss play them. With an exit animation, dismiss only starts it,
 * and the real dismissal runs once it ends. The exiting flag turns away repeated dismiss calls
 * until the next show resets it.
 */
package ezy.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.annotation.LayoutRes

/**
 * A dialog that shows one view, centred on a transparent window with no title. An enter animation
 * plays on the view when the dialog shows; an exit animation plays before it goes.
 */
open class CustomDialog(context: Context) : Dialog(context) {
    /**
     * Null until setView is called; while it is null, dismiss closes at once with no animation.
     */
    private var contentView: View? = null
    private var enterAnimation: Animation? = null
    private var exitAnimation: Animation? = null
    /**
     * True from the start of an exit animation until the next show, so a second dismiss cannot
     * start another exit.
     */
    private var exiting = false

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    open fun setView(view: View): CustomDialog {
        contentView = view
        // A view without layout params wraps its content in both directions.
        setContentView(view, view.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return this
    }

    open fun setView(@LayoutRes layoutId: Int): CustomDialog =
        setView(LayoutInflater.from(context).inflate(layoutId, null, false))

    fun setAnimation(enter: Animation?, exit: Animation?): CustomDialog {
        enterAnimation = enter
        exitAnimation = exit
        return this
    }

    fun setDimAmount(amount: Float): CustomDialog {
        window?.setDimAmount(amount)
        return this
    }

    /**
     * Rounds to the nearest pixel: 10dp at density 2.75 is 27.5, plus 0.5 gives 28.0, which
     * truncates to 28px.
     */
    fun dp2px(dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    override fun show() {
        super.show()
        exiting = false
        enterAnimation?.let { contentView?.startAnimation(it) }
    }

    override fun dismiss() {
        val view = contentView
        val exit = exitAnimation
        // With no exit animation, no view, or a dialog that isn't showing, there is nothing to
        // animate, so the dialog closes at once.
        if (exit == null || view == null || !isShowing) {
            super.dismiss()
            return
        }
        if (exiting) return
        exiting = true
        exit.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Posted, so the dismissal runs after the animation callback has returned rather
                // than inside it.
                view.post { super@CustomDialog.dismiss() }
            }
        })
        view.startAnimation(exit)
    }
}

/** A slide along Y by fractions of the view's own height, over 200 ms. */
fun translate(fromY: Float, toY: Float): Animation = TranslateAnimation(
    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
    Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY
).apply { duration = 200 }
