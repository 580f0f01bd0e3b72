package me.dradalin.framework.extenstion.text

import android.view.View
import android.view.ViewGroup

/** Sets the bottom margin, in pixels, when the view's layout params carry margins. */
fun View.setMarginBottom(margin: Int) {
    val lp = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    lp.bottomMargin = margin
    layoutParams = lp
}

/** Sets the top margin, in pixels: the room a top tab strip leaves for the status bar. */
fun View.setTopInset(inset: Number) {
    val lp = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    lp.topMargin = inset.toInt()
    layoutParams = lp
}

/** Applies [TabWidthHelper][me.dradalin.framework.util.TabWidthHelper]'s width as the strip's top inset. */
fun View.applyWidth(width: Int) = setTopInset(width)
