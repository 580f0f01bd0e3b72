/*
 * A FrameLayout drawn inside a bubble: its background is a BubbleDrawable, and child drawing
 * outside the bubble is erased.
 */
package ezy.ui.background

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

// ------------------------- BubbleLayout ----------------------------------------------------
class BubbleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private val mBackground = BubbleDrawable(context, attrs!!)

    override fun dispatchDraw(canvas: Canvas) {
        // The layer keeps the erasing in clip to the children only; done straight on the canvas,
        // it would also clear the background.
        canvas.saveLayer(RectF(mBackground.bounds), null)
        super.dispatchDraw(canvas)
        mBackground.clip(canvas)
        canvas.restore()
    }

    init {
        background = mBackground
        // Software rendering draws the paint's shadow layer on shapes.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }
}
