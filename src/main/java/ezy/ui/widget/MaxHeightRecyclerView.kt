/*
 * Caps a recycler view's height at maxHeight pixels, set from code, by measuring with an AT_MOST
 * spec of that size.
 */
package ezy.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MaxHeightRecyclerView(context: Context, attrs: AttributeSet)
    : RecyclerView(context, attrs) {

    /**
     * Zero or negative leaves the parent's spec untouched; it is only read during measure.
     */
    var maxHeight: Int = -1

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
                widthMeasureSpec,
                if (maxHeight > 0) {
                    View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
                } else {
                    heightMeasureSpec
                }
        )
    }
}
