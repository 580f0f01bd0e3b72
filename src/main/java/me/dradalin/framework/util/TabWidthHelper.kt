package me.dradalin.framework.util

import java.text.DecimalFormat
import me.dradalin.framework.extenstion.statusBarHeight
import me.dradalin.framework.extenstion.toPx

object TabWidthHelper {
    private val decimalFormat = DecimalFormat("0")

    fun getTabWidth(): Int = statusBarHeight.coerceAtLeast(toPx(22f)) + toPx(8f)
}
