/*
 * Converts fling velocity to travel distance and back with a spline deceleration curve scaled by
 * screen density and system scroll friction; the two public methods invert each other, apart from
 * integer truncation.
 */
package me.dradalin.framework.util

import android.content.Context
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.exp
import kotlin.math.ln

class FlingScroller(context: Context) {
    companion object {
        private val decelerationRate = (ln(0.78) / ln(0.9)).toFloat()
        private val scrollFriction = ViewConfiguration.getScrollFriction()
        /**
         * Shared by all instances; each construction overwrites it with that context's density.
         */
        private var physicalCoeff = 0f
    }

    init {
        val density = context.resources.displayMetrics.density
        // A density of 2.0 gives 320 pixels per inch.
        val ppi = density * 160.0f
        // 386.0878 = 9.80665 (m/s²) * 39.37 (inch/m)
        physicalCoeff = ppi * 386.0878f * .84f
    }

    private fun splineDeceleration(velocity: Int): Double {
        return ln((abs(velocity) * .35f / (scrollFriction * physicalCoeff)).toDouble())
    }

    private fun splineFlingDistance(distance: Double): Double {
        return (decelerationRate - 1.0) * ln(distance / (scrollFriction * physicalCoeff)) / decelerationRate
    }

    fun getFlingDistance(velocity: Int): Double {
        // A velocity of 0 yields a distance of 0, since the log in splineDeceleration goes to
        // negative infinity.
        return scrollFriction * physicalCoeff * exp(decelerationRate / (decelerationRate - 1.0) * splineDeceleration(velocity))
    }

    fun getFlingVelocity(distance: Double): Int {
        return (exp(splineFlingDistance(distance)) * scrollFriction * physicalCoeff / .35f).toInt()
                .absoluteValue
    }
}
