/*
 * Draws a speech-bubble shape: a rounded rectangle joined with a triangular arrow on one side. The
 * fill paint may cast a shadow, and a stroke may outline the shape. The constructor turns styled
 * attributes into paints and an Arrow. getPadding then works out padding for each side from the
 * shadow radius and the arrow size and stores it. onBoundsChange uses that stored padding to place
 * the outline, position the arrow and build the joined path that draw fills and strokes. clip is a
 * separate pass for a host view: it erases whatever lies outside the inner rounded rectangle.
 */
package ezy.ui.background

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log

class BubbleDrawable(context: Context, attrs: AttributeSet?) : Drawable() {

    companion object {
        private const val LEFT = 0
        private const val TOP = 1
        private const val RIGHT = 2
        private const val BOTTOM = 3
    }

    @Retention(AnnotationRetention.RUNTIME)
    private annotation class Direction

    private val mStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mFillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The constructor gives it the DST_OUT mode, so drawing with it clears the destination pixels
     * it covers instead of painting a color.
     */
    private val mClipPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mPath = Path()
    /**
     * Padding stored by getPadding before the stroke is added. onBoundsChange and clip inset the
     * shape by it, so it stays all zeros until getPadding has run.
     */
    private val mPadding = RectF()
    private val mShadowRadius: Float
    /**
     * Set once in the constructor; getPadding adds the stroke width to each side only when it is
     * true.
     */
    private var mHasStroke: Boolean
    private val mCornerRadius: Float
    private val arrow: Arrow

    /**
     * Erases everything in the bounds that lies outside the rounded rectangle inset by the padding
     * plus a full stroke width, which also removes the arrow area. Example: bounds 0..200 wide,
     * padding 20 and stroke 4 keep only 24..176 horizontally. Meant for a layer that holds a
     * view's children, as BubbleLayout.dispatchDraw uses it.
     */
    fun clip(canvas: Canvas) {
        val strokeWidth = mStrokePaint.strokeWidth
        val rect = RectF(bounds.left + mPadding.left + strokeWidth,
                bounds.top + mPadding.top + strokeWidth,
                bounds.right - mPadding.right - strokeWidth,
                bounds.bottom - mPadding.bottom - strokeWidth)

        val path = Path()
        // Taking the whole bounds and subtracting the rounded rectangle leaves the ring that the
        // DST_OUT paint clears.
        path.addRect(RectF(bounds), Path.Direction.CW)
        Path().also {
            it.addRoundRect(rect, mCornerRadius, mCornerRadius, Path.Direction.CW)
            path.op(it, Path.Op.DIFFERENCE)
        }
        canvas.drawPath(path, mClipPaint)
    }

    // ------------------------- override --------------------------------------------------------

    override fun getPadding(padding: Rect): Boolean {
        Log.e("bubble", "==> a = $padding")
        // Each side grows by the shadow radius, or by the arrow's extent on the arrow's side when
        // that is larger. The values replace what padding held. Example: shadow 20 and a TOP arrow
        // of height 30 give top 30 and the other sides 20.
        padding.left = arrow.pad(LEFT, mShadowRadius)
        padding.right = arrow.pad(RIGHT, mShadowRadius)
        padding.top = arrow.pad(TOP, mShadowRadius)
        padding.bottom = arrow.pad(BOTTOM, mShadowRadius)
        Log.e("bubble", "==> b = $padding")

        mPadding.set(padding)
        // mPadding was stored above, so it leaves out the stroke. The reported padding gets the
        // stroke width, truncated to whole pixels, on every side; a stroke of 2.5 adds 2.
        if (mHasStroke) {
            val stroke = mStrokePaint.strokeWidth.toInt()
            padding.left += stroke
            padding.right += stroke
            padding.top += stroke
            padding.bottom += stroke
        }
        Log.e("bubble", "==> c = $padding")
        return true
    }

    /**
     * Insets by the stored padding plus half the stroke width, because a stroke is centered on its
     * path: bounds 0..200 wide, padding 20 and stroke 4 give an outline of 22..178. The arrow is
     * rebuilt against this outline before the union, so its base sits on the outline edge and the
     * two shapes merge into one path.
     */
    override fun onBoundsChange(bounds: Rect) {
        val halfStroke = mStrokePaint.strokeWidth / 2
        val outline = RectF(bounds.left + mPadding.left + halfStroke,
                bounds.top + mPadding.top + halfStroke,
                bounds.right - mPadding.right - halfStroke,
                bounds.bottom - mPadding.bottom - halfStroke)
        this.arrow.update(outline)
        this.mPath.reset()
        this.mPath.addRoundRect(outline, mCornerRadius, mCornerRadius, Path.Direction.CW)
        this.mPath.op(this.arrow.path, Path.Op.UNION)
    }

    override fun draw(canvas: Canvas) {
        // Checked on every draw rather than read from mHasStroke. The fill goes first so the
        // stroke paints over its edge.
        val stroke = mStrokePaint.alpha > 0 && mStrokePaint.strokeWidth > 0
        canvas.drawPath(this.mPath, this.mFillPaint)
        if (stroke) canvas.drawPath(this.mPath, this.mStrokePaint)
    }

    /**
     * Only the fill paint follows alpha and the color filter; the stroke paint keeps its own.
     */
    override fun setAlpha(alpha: Int) {
        this.mFillPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        this.mFillPaint.colorFilter = colorFilter
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    // ----------------------------- utils -------------------------------------------------------

    private fun dp2px(dp: Float): Int {
        val system = Resources.getSystem()
        return (dp * system.displayMetrics.density + .5f).toInt()
    }

    /**
     * A triangle of the given width and height that points out of one side of the outline. offset
     * moves it along that side: a positive value counts from the start (left or top), a negative
     * one from the end, and zero centers it.
     */
    private class Arrow(
            @Direction val direction: Int,
            val width: Float,
            val height: Float,
            val offset: Float
    ) {

        val path = Path()

        /**
         * Only on the arrow's own side, returns the larger of the shadow padding and the arrow's
         * extent out of that side (width for LEFT and RIGHT, height for TOP and BOTTOM). Other
         * sides get the padding unchanged. The result is truncated, so 20.7 becomes 20.
         */
        fun pad(direction: Int, padding: Float): Int {
            var padding = padding
            if (this.direction == direction) {
                padding = when (this.direction) {
                    LEFT, RIGHT -> padding.coerceAtLeast(this.width)
                    else -> padding.coerceAtLeast(this.height)
                }
            }
            return padding.toInt()
        }

        /**
         * Builds the triangle near the origin and then shifts it onto the outline. For RIGHT and
         * BOTTOM the path has no moveTo, so after reset its first point is the origin.
         */
        fun update(bounds: RectF) {
            path.reset()
            when (this.direction) {
                LEFT -> {
                    path.moveTo(0f, this.height / 2)
                    path.lineTo(this.width, 0f)
                    path.lineTo(this.width, this.height)
                    path.close()
                }
                TOP -> {
                    path.moveTo(0f, this.height)
                    path.lineTo(this.width / 2, 0f)
                    path.lineTo(this.width, this.height)
                    path.close()
                }
                RIGHT -> {
                    path.lineTo(this.width, this.height / 2)
                    path.lineTo(0f, this.height)
                    path.close()
                }
                BOTTOM -> {
                    path.lineTo(this.width, 0f)
                    path.lineTo(this.width / 2, this.height)
                    path.close()
                }
            }
            // The base lands on the outline edge, so a LEFT arrow starts one width left of
            // bounds.left. Along a side, with bounds 0..200 and width 12: offset 30 gives x 30,
            // offset -10 gives 200 - 12 - 10 = 178, and offset 0 gives 100 - 6 = 94.
            val x = when (this.direction) {
                LEFT -> bounds.left - this.width
                RIGHT -> bounds.right
                else -> when {
                    offset > 0 -> bounds.left + offset
                    offset < 0 -> bounds.right - this.width + offset
                    else -> bounds.centerX() - this.width / 2
                }
            }
            // Same rule vertically: TOP and BOTTOM arrows sit just above or below the outline,
            // while LEFT and RIGHT arrows slide along its height by offset.
            val y = when (this.direction) {
                TOP -> bounds.top - this.height
                BOTTOM -> bounds.bottom
                else -> when {
                    offset > 0 -> bounds.top + offset
                    offset < 0 -> bounds.bottom - this.height + offset
                    else -> bounds.centerY() - this.height / 2
                }
            }
            path.offset(x, y)
        }

    }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.BubbleLayout)
        val solidColor = array.getColor(R.styleable.BubbleLayout_bkSolidColor, 0x33222222)
        // getLayoutDimension also accepts match_parent and wrap_content, which is how -1 can come
        // back here.
        val cornerRadius = array.getLayoutDimension(R.styleable.BubbleLayout_bkCornerRadius, dp2px(4f))
        val strokeColor = array.getColor(R.styleable.BubbleLayout_bkStrokeColor, -0x1000000)
        val strokeWidth = array.getDimension(R.styleable.BubbleLayout_bkStrokeWidth, 0f)
        val shadowColor = array.getColor(R.styleable.BubbleLayout_bkShadowColor, 0xFFCCCCCC.toInt())
        mShadowRadius = array.getDimension(R.styleable.BubbleLayout_bkShadowRadius, dp2px(10f).toFloat())
        var arrowWidth = array.getDimension(R.styleable.BubbleLayout_bkArrowWidth, dp2px(6f).toFloat())
        // The default 0 selects LEFT.
        val arrowDirection = array.getInt(R.styleable.BubbleLayout_bkArrowDirection, 0)
        val arrowOffset = array.getDimension(R.styleable.BubbleLayout_bkArrowOffset, 0f)
        val arrowHeight = array.getDimension(R.styleable.BubbleLayout_bkArrowHeight, dp2px(10f).toFloat())
        // A non-positive arrow width falls back to the height, so the triangle's width equals its
        // height.
        if (arrowWidth <= 0f) arrowWidth = arrowHeight
        array.recycle()
        // A corner radius of -1 gives square corners.
        this.mCornerRadius = if (cornerRadius == -1) 0f else cornerRadius.toFloat()
        this.mFillPaint.color = solidColor
        this.mStrokePaint.strokeJoin = Paint.Join.ROUND
        this.mStrokePaint.style = Paint.Style.STROKE
        this.mStrokePaint.color = strokeColor
        this.mStrokePaint.strokeWidth = strokeWidth
        this.mClipPaint.color = Color.WHITE
        this.mClipPaint.style = Paint.Style.FILL
        this.mClipPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        // The default stroke width is 0, so there is no stroke unless an attribute sets one.
        this.mHasStroke = this.mStrokePaint.alpha > 0 && this.mStrokePaint.strokeWidth > 0
        // Only the fill paint gets the shadow, with zero offset, so it spreads evenly past every
        // edge; this is why getPadding reserves the shadow radius on each side.
        if (mShadowRadius > 0) {
            this.mFillPaint.setShadowLayer(mShadowRadius, 0f, 0f, shadowColor)
        }
        this.arrow = Arrow(arrowDirection, arrowWidth, arrowHeight, arrowOffset)
    }
}
