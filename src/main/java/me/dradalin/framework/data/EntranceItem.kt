/*
 * Holds whether one entrance is shown and whether it shows a red dot.
 */
package me.dradalin.framework.data

data class EntranceItem(val isShow: Boolean, val redDot: Boolean)
