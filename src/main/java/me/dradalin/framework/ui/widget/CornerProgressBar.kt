/*
 * Draws a horizontal pill-shaped progress bar: a rounded background, a gradient foreground clipped
 * to that background, and an optional percentage label at the end of the fill. Colours, text
 * style, the starting progress and max are read from the CornerProgressBar styleable attributes at
 * construction. setProgress jumps straight to a clamped value, while setProgressWithAnim runs a
 * one-second linear ValueAnimator that writes progress on every frame, reports it to
 * progressChangeListener and redraws. lastProgress is the shared starting point that ties these
 * two paths together, and onDraw reads progress and max to place both the fill and the label.
 */
package me.dradalin.framework.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Xfermode
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import ezy.handy.extension.dp
import ezy.handy.extension.sp

import me.dradalin.framework.R

class CornerProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {
    private var lastProgress = 0f
    /**
     * The value onDraw renders, in the same units as max; the animator overwrites it on every
     * frame.
     */
    private var progress = 0f
    private var max = 100f

    /**
     * Receives each animated frame's value; setProgress does not call it.
     */
    var progressChangeListener: ((Float) -> Unit)? = null

    private val progressAnimator = ValueAnimator()
    private val progressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var startColor = Color.WHITE
    private var endColor = Color.WHITE
    private var bgColor = Color.WHITE
    private val bgRect = RectF()
    private var progressTextColor = Color.WHITE
    private var progressTextSize = 0f
    private var isShowProgressText = false
    private var isProgressTextBold = false
    private val textPadding: Int
    private var xfermode: Xfermode? = null

    init {
        progressAnimator.interpolator = LinearInterpolator()
        progressAnimator.duration = 1000
        progressAnimator.addUpdateListener { updateProgressFromAnimator(it) }
        progressAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Records where the finished animation stopped, so the next animated change starts
                // from there.
                lastProgress = progress
            }
        })

        // Fallback text size, used only when the progressTextSize attribute is absent.
        progressTextSize = sp(1f)
        val array = context.obtainStyledAttributes(attrs, R.styleable.CornerProgressBar)
        bgColor = array.getColor(R.styleable.CornerProgressBar_bgColor, bgColor)
        startColor = array.getColor(R.styleable.CornerProgressBar_startColor, startColor)
        endColor = array.getColor(R.styleable.CornerProgressBar_endColor, endColor)
        progressTextColor = array.getColor(R.styleable.CornerProgressBar_progressTextColor, progressTextColor)
        isShowProgressText = array.getBoolean(R.styleable.CornerProgressBar_isShowProgressText, isShowProgressText)
        isProgressTextBold = array.getBoolean(R.styleable.CornerProgressBar_isProgressTextBold, isProgressTextBold)
        progressTextSize = array.getDimension(R.styleable.CornerProgressBar_progressTextSize, progressTextSize)
        progress = array.getFloat(R.styleable.CornerProgressBar_progress, progress)
        // Without this, the first setProgressWithAnim would animate from 0 rather than from the
        // XML progress value.
        lastProgress = progress
        max = array.getFloat(R.styleable.CornerProgressBar_max, max)
        array.recycle()
        textPaint.color = progressTextColor
        textPaint.textSize = progressTextSize
        textPaint.isFakeBoldText = isProgressTextBold
        // SRC_ATOP lets the foreground paint only where the background pill already has pixels,
        // which rounds off its left end.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        textPadding = dp(2f)
    }

    private fun updateProgressFromAnimator(animator: ValueAnimator) {
        progress = animator.animatedValue as Float
        progressChangeListener?.invoke(progress)
        invalidate()
    }

    fun setProgressWithAnim(progress: Float) {
        // Starts from lastProgress, which changes only when an animation ends or setProgress is
        // called, or from the shown progress while an animation is still running.
        progressAnimator.setObjectValues(if (progressAnimator.isRunning) this.progress else lastProgress, progress)
        progressAnimator.start()
    }

    fun setProgress(progress: Float) {
        // Clamps into [0, max]; with max 100, an input of 130 becomes 100 and -5 becomes 0.
        this.progress = progress.coerceAtLeast(0f).coerceAtMost(max)
        this.lastProgress = this.progress;
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The background fills the whole view and is drawn with a radius of half the height,
        // giving semicircular ends.
        bgRect.set(0f, 0f, w.toFloat(), h.toFloat())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(measureSize(widthMeasureSpec, true), measureSize(heightMeasureSpec, false))
    }

    private fun measureSize(measureSpec: Int, isWidth: Boolean): Int {
        var result: Int
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        if (mode == MeasureSpec.EXACTLY) {
            result = size
        } else {
            // Without an exact size, the suggested minimum is the starting point.
            result = if (isWidth) suggestedMinimumWidth else suggestedMinimumHeight
            if (mode == MeasureSpec.AT_MOST) {
                // Under AT_MOST, width takes the larger of the minimum and the offered size, so it
                // fills the offered width, while height is capped at the offered size.
                result = if (isWidth) result.coerceAtLeast(size) else result.coerceAtMost(size)
            }
        }
        return result
    }

    override fun onDraw(canvas: Canvas) {
        drawProgress(canvas)
    }

    private fun drawProgress(canvas: Canvas) {
        // The layer keeps SRC_ATOP compositing against this view's background only, not against
        // whatever lies behind the view.
        val c = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null, Canvas.ALL_SAVE_FLAG)
        // Right edge of the foreground; with width 200, progress 30 and max 100 it is 60.5.
        val progressRight = width * (progress * 1f / max) + 0.5f


        val text = "${progress.toInt()}%"

        val textWidth: Float
        val textRegionWidth: Float
        if (isShowProgressText) {
            textWidth = textPaint.measureText(text)
            // Room for the label plus padding on both sides.
            textRegionWidth = textPadding * 2 + textWidth
        } else {
            textWidth = 0f
            textRegionWidth = 0f
        }


        // Fill end used for the gradient and the label, never narrower than the label region; with
        // a 28px region and 10% of 200px it is 28, not 20.
        val progressRight2 = (progress / max * measuredWidth).coerceAtLeast(textRegionWidth);

        val progressRect = RectF(0f, 0f, progressRight2, height.toFloat())
        // CLAMP paints endColor past progressRight2, so the gradient ends where the label sits.
        val shader: Shader = LinearGradient(0f, 0f, progressRight2, height.toFloat(), intArrayOf(startColor, endColor), null, Shader.TileMode.CLAMP)
        /**
         * Background
         */
        progressPaint.setColor(bgColor)
        progressPaint.setShader(null)
        canvas.drawRoundRect(bgRect, height / 2f, height / 2f, progressPaint)
        /**
         * 前景
         */
        progressPaint.setShader(shader)
        progressPaint.setXfermode(xfermode)
        // A rectangle one full view wide is shifted so its right edge lands on progressRight; for
        // 60.5 it spans -139.5 to 60.5, so only its rounded right end shows inside the pill.
        canvas.drawRoundRect(RectF(progressRight - width, 0f, progressRight, height.toFloat()), (height / 2).toFloat(), (height / 2).toFloat(), progressPaint)
        progressPaint.setXfermode(null)
        // The label is drawn after the layer is restored, so the xfermode never affects it.
        canvas.restoreToCount(c)

        if (isShowProgressText) {
            // Ascent is negative and descent positive, so this puts the text's vertical centre on
            // the view's centre.
            val baseLineY = height / 2f - (textPaint.ascent() + textPaint.descent()) / 2
            // Right-aligns the label inside the fill, one padding in from its end; with fill 60,
            // padding 4 and text width 20, x is 36.
            canvas.drawText(text, progressRight2 - textPadding - textWidth, baseLineY, textPaint)
        }
    }
}
