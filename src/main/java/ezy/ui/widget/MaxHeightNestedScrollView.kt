/*
 * Caps a nested scroll view's height at a maxHeight read from XML attributes. When it is set,
 * onMeasure passes an AT_MOST spec of that size, so short content wraps and longer content scrolls
 * within the cap.
 */
package ezy.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView
import me.dradalin.framework.R

class MaxHeightNestedScrollView(
        context: Context,
        attrs: AttributeSet
) : NestedScrollView(context, attrs) {

    /**
     * Stays -1, meaning no cap, unless the attribute gives a dimension in pixels.
     */
    private var maxHeight = -1f

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.MaxHeightNestedScrollView
        ).run {
            maxHeight = getDimension(
                R.styleable.MaxHeightNestedScrollView_maxHeight,
                maxHeight
            )
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            when {
                maxHeight > 0f -> {
                    // The parent's own height spec is replaced, not combined with the cap.
                    val measuredHeight =
                            View.MeasureSpec.makeMeasureSpec(maxHeight.toInt(), View.MeasureSpec.AT_MOST)
                    measuredHeight
                }
                else -> {
                    heightMeasureSpec
                }
            }
        )
    }
}
