/*
 * Reads a default radius and four corner radii from styled attributes once, in the constructor,
 * and keeps them, with the host view, read-only for subclasses implementing RoundViewPolicy.
 */
package me.dradalin.framework.widget.round.core

import android.content.Context
import android.util.AttributeSet
import android.view.View
import me.dradalin.framework.extenstion.toPx

abstract class BaseRoundView(
    view: View,
    context: Context,
    attributeSet: AttributeSet?,
    attrs: IntArray,
    attrIndex: List<Int>
) : RoundViewPolicy {
    var defaultRadius = 0f
        private set
    var topLeftRadius: Float? = null
        private set
    var bottomLeftRadius: Float? = null
        private set
    var topRightRadius: Float? = null
        private set
    var bottomRightRadius: Float? = null
        private set
    val hostView: View = view

    init {
        loadAttributes(context, attributeSet, attrs, attrIndex)
    }

    // attrIndex order: default, top-left, top-right, bottom-left, bottom-right
    private fun loadAttributes(
        context: Context,
        set: AttributeSet?,
        attrs: IntArray,
        attrIndex: List<Int>
    ) {
        // attrIndex needs at least five entries, since indices 0 to 4 are read.
        val array = context.obtainStyledAttributes(set, attrs)
        defaultRadius = array.getDimension(attrIndex[0],toPx(0f).toFloat())
        // Corners without their own attribute take the default, so none is null after init; a
        // default of 8px and a top-left of 16px give 16px top-left and 8px elsewhere.
        topLeftRadius = array.getDimension(attrIndex[1],defaultRadius)
        topRightRadius = array.getDimension(attrIndex[2],defaultRadius)
        bottomLeftRadius = array.getDimension(attrIndex[3],defaultRadius)
        bottomRightRadius = array.getDimension(attrIndex[4],defaultRadius)
        array.recycle()
    }
}
