/*
 * Returns the status bar height, floored at toPx(22f), plus toPx(8f).
 */
package me.dradalin.framework.util

import me.dradalin.framework.extenstion.statusBarHeight
import me.dradalin.framework.extenstion.toPx

object TabWidthHelper {
    fun getTabWidth(): Int = statusBarHeight.coerceAtLeast(toPx(22f)) + toPx(8f)
}
