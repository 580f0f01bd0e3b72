/*
 * Clips a host view's drawing to a rounded rectangle built from the inherited radii: clipCanvas
 * saves the canvas and clips it, and restoreCanvas must follow to pop that save.
 */
package me.dradalin.framework.widget.round.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class ClipRoundView(
    view: View,
    context: Context,
    attributeSet: AttributeSet?,
    attrs: IntArray,
    attrIndex: List<Int>
) : BaseRoundView(view, context, attributeSet, attrs, attrIndex) {

    override fun onLayout(left: Int, top: Int, right: Int, bottom: Int) {

    }


    override fun clipCanvas(canvas: Canvas?) {
        canvas?.save()
        // A new path is built on each call from the host's current width and height, and onLayout
        // stores nothing.
        val path = Path()
        path.addRoundRect(
            RectF(0f, 0f, hostView.width.toFloat(), hostView.height.toFloat()),
            floatArrayOf(
                topLeftRadius ?: defaultRadius,
                topLeftRadius ?: defaultRadius,
                topRightRadius ?: defaultRadius,
                topRightRadius ?: defaultRadius,
                bottomRightRadius ?: defaultRadius,
                bottomRightRadius ?: defaultRadius,
                bottomLeftRadius ?: defaultRadius,
                bottomLeftRadius ?: defaultRadius,
            ),
            Path.Direction.CW
        )
        canvas?.clipPath(path)
    }

    override fun restoreCanvas(canvas: Canvas?) {
        canvas?.restore()
    }
}
