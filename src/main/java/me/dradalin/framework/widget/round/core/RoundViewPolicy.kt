/*
 * Hooks a rounding helper exposes: layout notice, canvas clip, canvas restore.
 */
package me.dradalin.framework.widget.round.core

import android.graphics.Canvas

interface RoundViewPolicy {
    fun onLayout(left: Int, top: Int, right: Int, bottom: Int)
    fun clipCanvas(canvas: Canvas?)
    fun restoreCanvas(canvas: Canvas?)
}
