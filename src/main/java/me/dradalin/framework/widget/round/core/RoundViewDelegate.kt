/*
 * Forwards a view's layout and drawing calls to a RoundViewPolicy, which init fixes as a
 * ClipRoundView built from the view's styled attributes. draw passes the canvas to clipCanvas,
 * drawOverlay passes it to restoreCanvas, and layout passes only the bounds.
 */
package me.dradalin.framework.widget.round.core

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

class RoundViewDelegate(view: View, context: Context, attributeSet: AttributeSet?, attrs: IntArray, attrIndex: List<Int>) {

    private lateinit var generalRoundViewPolicy: RoundViewPolicy

    init {
        initPolicy(view, context, attributeSet, attrs, attrIndex)
    }

    fun layout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The changed flag is dropped, so the policy receives the bounds on every layout pass.
        generalRoundViewPolicy.onLayout(left, top, right, bottom)
    }

    fun draw(canvas: Canvas) {
        generalRoundViewPolicy.clipCanvas(canvas)
    }

    fun drawOverlay(canvas: Canvas) {
        generalRoundViewPolicy.restoreCanvas(canvas)
    }

    private fun initPolicy(
        view: View,
        context: Context,
        set: AttributeSet?,
        attrs: IntArray,
        attrIndex: List<Int>
    ) {
        // This runs from init, so the lateinit field is set before any other method can be called.
        generalRoundViewPolicy = ClipRoundView(view, context, set, attrs, attrIndex)
    }
}
