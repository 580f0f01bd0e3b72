/*
 * Draws a circular progress arc in a square view. setProgress turns a percentage into a sweep
 * angle and redraws. onMeasure forces height to match width and, from that size, builds the arc's
 * bounding rectangle and the gradient shader for the progress paint. onDraw strokes the arc from
 * the fixed start angle.
 */
package ezy.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class CircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val mBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private val mProgressPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private val mDensity = resources.displayMetrics.density
    private val mStrokeWidth = 3 * mDensity
    /**
     * Angles follow drawArc's convention, degrees clockwise from the positive x axis, so 270 is
     * the top of the circle.
     */
    private val mStartAngle = 270
    /**
     * A full 100 percent stops 10 degrees short of a closed ring.
     */
    private val mMaxSweepAngle = 350
    private var mSweepAngle = 0
    private var mPadding = 0
    private var mRadius = 20 * mDensity
    private val mRect = RectF()
    private var mColors = intArrayOf(
        0xFFFFA842.toInt(),
        0xFFFF6742.toInt(),
        0xFFF8562F.toInt(),
        0xFFFF6742.toInt()
    )

    init {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        mBackgroundPaint.run {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = mStrokeWidth
            color = 0xFFFFE1D1.toInt()
            setShadowLayer(5 * mDensity, 0f, 0f, 0xFFFFE1D1.toInt())
        }

        mProgressPaint.run {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            strokeWidth = mStrokeWidth
        }
    }

    fun setColors(colors: IntArray) {
        this.mColors = colors
        // The gradient shader is only built in onMeasure, so a layout pass is needed before new
        // colors show.
        requestLayout()
    }

    fun setProgress(progress: Int) {
        // Progress is read as a percentage of the maximum sweep: 50 gives 50 * 0.01 * 350 = 175
        // degrees and 100 gives 350, with any fraction dropped by toInt.
        mSweepAngle = (progress * 0.01f * mMaxSweepAngle).toInt()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height is forced to the measured width so the circle always sits in a square.
        setMeasuredDimension(measuredWidth, measuredWidth)

        // A stroke is centered on its path, so radius and rect are inset by half the stroke: width
        // 100 at density 2 gives a stroke of 6, radius 47 and a rect from 3 to 97.
        mRadius = measuredWidth / 2 - mPadding.toFloat() - mStrokeWidth.toFloat() / 2
        val inset = mPadding.toFloat() + mStrokeWidth.toFloat() / 2
        mRect.set(inset, inset, measuredWidth.toFloat() - inset, measuredWidth.toFloat() - inset)

        val center = (measuredWidth / 2).toFloat()

        // gradient runs from the start of the arc to the end of its maximum sweep
        val x0 = (center + mRadius * Math.cos((mStartAngle * 3.14f / 180f).toDouble())).toFloat()
        val y0 = (center + mRadius * Math.sin((mStartAngle * 3.14f / 180f).toDouble())).toFloat()
        val x1 = (center + mRadius * Math.cos(((mStartAngle + mMaxSweepAngle) * 3.14f / 180f).toDouble())).toFloat()
        val y1 = (center + mRadius * Math.sin(((mStartAngle + mMaxSweepAngle) * 3.14f / 180f).toDouble())).toFloat()


        mProgressPaint.shader = LinearGradient(x0, y0, x1, y1, mColors, null, Shader.TileMode.CLAMP)

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Nothing is drawn until progress yields at least one degree, for example progress 0 stays
        // blank while 1 gives 3.
        if (mSweepAngle > 0)
            canvas.drawArc(mRect, mStartAngle.toFloat(), mSweepAngle.toFloat(), false, mProgressPaint)

    }
}
