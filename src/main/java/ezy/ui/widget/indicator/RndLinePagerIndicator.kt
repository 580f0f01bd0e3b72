/*
 * Configures a line indicator with its own height, corner radius and interpolators at
 * construction, and paints the line as a rounded rectangle filled with a linear gradient from
 * startColor to endColor. Both colors default to transparent, so the line is invisible until they
 * are set.
 */
package ezy.ui.widget.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import ezy.handy.extension.dp

class RndLinePagerIndicator(
    context: Context,
    var startColor: Int = ContextCompat.getColor(context, android.R.color.transparent),
    var endColor: Int = ContextCompat.getColor(context, android.R.color.transparent)
) : LinePagerIndicatorEx(context) {

    init {
        init(context)
    }

    private fun init(context: Context) {
        mode = 1
        lineHeight = context.dp(3f).toFloat()
        roundRadius = context.dp(1.5f).toFloat()
        startInterpolator = AccelerateInterpolator()
        endInterpolator = DecelerateInterpolator(2.0f)
    }

    override fun onDraw(canvas: Canvas) {
        // The gradient is rebuilt on every draw from lineRect as it stands then, running from its
        // top-left to its bottom-right corner; CLAMP extends the end colors beyond it.
        val gradient = LinearGradient(lineRect.left, lineRect.top, lineRect.right, lineRect.bottom, startColor, endColor, Shader.TileMode.CLAMP)
        paint.shader = gradient
        // The superclass onDraw is not called, so this rounded rectangle is all this method draws.
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint) //  绘图
    }
}
