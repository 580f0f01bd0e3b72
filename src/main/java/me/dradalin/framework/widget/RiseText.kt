/*
 * A text view whose number is driven by a DecimalAnimator bound to it, with the pattern,
 * placeholder text, duration and a zero-formatting flag read from XML attributes. setValue passes
 * the target to the animator and also writes the formatted value into the text at once.
 * setDuration and setFormat forward to the same animator, which is cancelled when the view leaves
 * the window.
 */
package me.dradalin.framework.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import me.dradalin.framework.R

internal class RiseText(context: Context, attributeSet: AttributeSet) :
    AppCompatTextView(context, attributeSet) {
    /**
     * 动画
     */
    private val animator: DecimalAnimator

    /**
     * 当前的数值
     */
    private var currentText = ""

    /**
     * 数值为0的时候，是否保留小数点
     */
    private var formatWhenZero = true

    init {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.RiseText)
        // If the attributes are absent, the defaults are pattern "0.##", placeholder "--" and a
        // duration of 1000.
        val format = array.getString(R.styleable.RiseText_riseFormat) ?: "0.##"
        val defaultText = array.getString(R.styleable.RiseText_defaultText) ?: "--"
        val duration = array.getInt(R.styleable.RiseText_riseDuration, 1000)
        formatWhenZero = array.getBoolean(R.styleable.RiseText_isFormatWhenZero, formatWhenZero)
        animator = DecimalAnimator(format).bindTextView(this, defaultText)
        animator.duration = duration.toLong()
        // Recycled only after every attribute has been read, because the TypedArray must not be
        // used once recycled.
        array.recycle()
        includeFontPadding = false
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
            }

            // Cancelling on detach stops a running animation from updating a view that is no
            // longer on screen.
            override fun onViewDetachedFromWindow(v: View) {
                if (animator.isRunning) {
                    animator.cancel()
                }
            }
        })
    }

    /**
     * 设置当前value的值，并展示数字跳动动画
     * @param value Double
     */
    fun setValue(value: Double) {
        animator.setValue(value)
        // Zero is the only value that can skip the pattern: with formatWhenZero false, a pattern
        // such as "0.00" still yields "0" for 0.0, while 12.5 always goes through the pattern.
        setText(if (value == 0.0) {
            if (formatWhenZero) animator.format.format(value) else "0"
        } else {
            animator.format.format(value)
        })
    }

    /**
     * 设置动画持续时间
     * @param duration Long
     */
    fun setDuration(duration: Long) {
        animator.duration = duration
    }

    /**
     * 设置格式
     * @param pattern String
     */
    fun setFormat(pattern: String) {
        animator.setFormatPattern(pattern)
    }
}
