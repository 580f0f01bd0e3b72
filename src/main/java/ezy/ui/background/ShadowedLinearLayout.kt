/*
 * A LinearLayoutCompat over a ShadowedDrawable background. Child drawing outside the drawable's
 * clip is erased inside a saved layer.
 */
package ezy.ui.background

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat

class ShadowedLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayoutCompat(context, attrs, defStyle) {

    /**
     * Needs non-null attributes.
     */
    private val mBackground = ShadowedDrawable(context, attrs!!)

    override fun dispatchDraw(canvas: Canvas) {
        canvas.saveLayer(RectF(mBackground.bounds), null)
        super.dispatchDraw(canvas)
        mBackground.drawClip(canvas)
        canvas.restore()
    }

    init {
        background = mBackground
        // Software rendering draws the paint's shadow layer on shapes.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }
}
