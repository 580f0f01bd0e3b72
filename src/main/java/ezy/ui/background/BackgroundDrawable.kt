/*
 * Builds a GradientDrawable from the Background styleable attributes: a solid or gradient fill, a
 * stroke with optional dashes, and corner radii for all corners or for one side or diagonal. Radii
 * are mirrored in mRadii so that updateClip can turn them into clipPath, a rounded rectangle inset
 * by the stroke width; drawClip then erases the bounds outside that path. A radius of -1 turns on
 * auto mode, where onBoundsChange sets the radius to half the shorter side. Solid colors that are
 * not stateful get a darker pressed state.
 */
package ezy.ui.background

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet

class BackgroundDrawable(context: Context, attrs: AttributeSet) : GradientDrawable() {

    /**
     * Values of bkCornerPosition that pick which corners setCornerRadius rounds; any other value
     * makes setCornerRadius leave the radii unchanged.
     */
    companion object {
        const val CORNERS_NORMAL = 0
        const val CORNERS_SIDE_LEFT = 1
        const val CORNERS_SIDE_RIGHT = 2
        const val CORNERS_SIDE_TOP = 3
        const val CORNERS_SIDE_BOTTOM = 4
        const val CORNERS_DIAGONAL_DOWN = 5
        const val CORNERS_DIAGONAL_UP = 6
    }

    private var mIsAutoRadius = true
    /**
     * Eight values, an x and y radius for top-left, top-right, bottom-right and bottom-left in
     * turn, the order GradientDrawable uses; updateClip builds clipPath from them.
     */
    private var mRadii = floatArrayOf(0f , 0f , 0f , 0f , 0f , 0f , 0f , 0f )
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Readable from outside; rebuilt by updateClip on every bounds change and every setCornerRadii
     * call.
     */
    val clipPath = Path()
    private var mCornerPosition = CORNERS_NORMAL
    /**
     * Stroke width in pixels, used to inset the clip so that it lies inside the stroke.
     */
    private var mStrokeWidth = 0

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.Background)
        val pressedRatio = ta.getFloat(R.styleable.Background_bkPressedRatio, 0.8f)
        val solidColor = ta.getColorStateList(R.styleable.Background_bkSolidColor)
        val radius = ta.getLayoutDimension(R.styleable.Background_bkCornerRadius, 0)
        // Read before cornerRadius is assigned below, since setCornerRadius branches on it.
        mCornerPosition = ta.getInt(R.styleable.Background_bkCornerPosition, 0)
        val strokeColor = ta.getColor(R.styleable.Background_bkStrokeColor, 0)
        val strokeWidth = ta.getDimensionPixelSize(R.styleable.Background_bkStrokeWidth, 0)
        val dashWidth = ta.getDimensionPixelSize(R.styleable.Background_bkStrokeDashWidth, 0)
        val dashGap = ta.getDimensionPixelSize(R.styleable.Background_bkStrokeDashGap, 0)
        val gradientType = ta.getInt(R.styleable.Background_bkGradientType, 0)
        val gradientRadius = ta.getDimensionPixelSize(R.styleable.Background_bkGradientRadius, 0)
        val gradientCenterX = ta.getFloat(R.styleable.Background_bkGradientCenterX, 0.5f)
        val gradientCenterY = ta.getFloat(R.styleable.Background_bkGradientCenterY, 0.5f)
        // A comma-separated bkGradientColors string takes precedence; the start, center and end
        // attributes are read only when it is absent or fails to parse. The center color is
        // included only when it is set, so start and end alone give a two-color gradient, and an
        // unset start or end becomes 0, which is transparent.
        var gradientColors: IntArray? = parseColors(ta.getString(R.styleable.Background_bkGradientColors))
        if (gradientColors == null) {
            val startColorSet = ta.hasValue(R.styleable.Background_bkGradientStartColor)
            val centerColorSet = ta.hasValue(R.styleable.Background_bkGradientCenterColor)
            val endColorSet = ta.hasValue(R.styleable.Background_bkGradientEndColor)
            if (startColorSet || centerColorSet || endColorSet) {
                val startColor = ta.getColor(R.styleable.Background_bkGradientStartColor, 0)
                val centerColor = ta.getColor(R.styleable.Background_bkGradientCenterColor, 0)
                val endColor = ta.getColor(R.styleable.Background_bkGradientEndColor, 0)
                gradientColors = if (centerColorSet) intArrayOf(startColor, centerColor, endColor) else intArrayOf(startColor, endColor)
            }
        }
        // An index outside the Orientation values falls back to TOP_BOTTOM.
        val orientation = try {
            Orientation.values()[ta.getInt(R.styleable.Background_bkGradientOrientation, 0)]
        } catch (ignored: IndexOutOfBoundsException) {
            Orientation.TOP_BOTTOM
        }
        ta.recycle()

        // getLayoutDimension yields -1 for match_parent, which turns on auto radius; the radius is
        // then left to onBoundsChange because the size is not known yet.
        mIsAutoRadius = radius == -1
        if (!mIsAutoRadius)
            cornerRadius = radius.toFloat()
        setStroke(strokeWidth, strokeColor, dashWidth.toFloat(), dashGap.toFloat())
        mStrokeWidth = strokeWidth

        // With a gradient, setColor is never called, so pressedRatio has no effect.
        if (gradientColors != null)
            colors = gradientColors
        else
            setColor(solidColor, pressedRatio)

        this.orientation = orientation
        setGradientCenter(gradientCenterX, gradientCenterY)
        this.gradientRadius = gradientRadius.toFloat()
        this.gradientType = gradientType

        // DST_OUT removes the destination wherever an opaque source lands, so drawClip erases
        // instead of painting; the white only supplies full alpha.
        mPaint.color = Color.WHITE
        mPaint.style = Paint.Style.FILL
        mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    private fun updateClip() {
        val rect = RectF(bounds)
        // The radii are reused unchanged, so 100x40 bounds with a stroke of 2 give a 96x36 rect
        // with the same corner radii.
        rect.inset(mStrokeWidth.toFloat(), mStrokeWidth.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(rect, mRadii, Path.Direction.CW)
    }

    // Erases everything outside the rounded clip path
    fun drawClip(canvas: Canvas) {
        // Bounds minus clipPath leaves only the corners and the stroke band, and the DST_OUT paint
        // erases those.
        val rect = Path()
        rect.addRect(RectF(bounds), Path.Direction.CW)
        rect.op(clipPath, Path.Op.DIFFERENCE)
        canvas.drawPath(rect, mPaint)
    }

    /**
     * Null keeps the previous mRadii, but the clip is still rebuilt from them.
     */
    override fun setCornerRadii(radii: FloatArray?) {
        super.setCornerRadii(radii)
        radii?.let {
            mRadii = it
        }
        updateClip()
    }

    /**
     * Each array holds top-left, top-right, bottom-right and bottom-left as x,y pairs; for
     * example, CORNERS_SIDE_LEFT with r=10 rounds only the top-left and bottom-left corners. Only
     * CORNERS_NORMAL skips setCornerRadii, so its path is refreshed at the next updateClip call.
     */
    override fun setCornerRadius(r: Float) {
        when (mCornerPosition) {
            CORNERS_NORMAL -> {
                super.setCornerRadius(r)
                mRadii = floatArrayOf(r, r, r, r, r, r, r, r)
            }
            CORNERS_SIDE_LEFT -> setCornerRadii(floatArrayOf(r, r, 0f, 0f, 0f, 0f, r, r))
            CORNERS_SIDE_RIGHT -> setCornerRadii(floatArrayOf(0f, 0f, r, r, r, r, 0f, 0f))
            CORNERS_SIDE_TOP -> setCornerRadii(floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f))
            CORNERS_SIDE_BOTTOM -> setCornerRadii(floatArrayOf(0f, 0f, 0f, 0f, r, r, r, r))
            CORNERS_DIAGONAL_DOWN -> setCornerRadii(floatArrayOf(r, r, 0f, 0f, r, r, 0f, 0f))
            CORNERS_DIAGONAL_UP -> setCornerRadii(floatArrayOf(0f, 0f, r, r, 0f, 0f, r, r))
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        if (mIsAutoRadius) {
            // Half of the shorter side, halved as integers first: 201x80 bounds give 100 and 40,
            // so the radius is 40, a pill shape.
            val width = (bounds.width() / 2).toFloat()
            val height = (bounds.height() / 2).toFloat()
            val radius = if (width > height) height else width
            setCornerRadius(radius)
        }
        // Runs on every bounds change, even with a fixed radius, because clipPath depends on the
        // bounds.
        updateClip()
    }

    /**
     * A string that fails to parse is ignored, and the current colors stay.
     */
    fun setColors(colors: String) {
        parseColors(colors)?.let {
            setColors(it)
        }
    }

    override fun onStateChange(stateSet: IntArray): Boolean {
        return super.onStateChange(stateSet)
    }

    private fun setColor(solidColor: ColorStateList?, pressedRatio: Float) {
        // Null becomes transparent. A stateful list is used as given; otherwise a ratio above
        // 0.0001 adds a darker pressed state, and a smaller ratio keeps the single color.
        val color = solidColor ?: ColorStateList.valueOf(Color.TRANSPARENT)
        if (color.isStateful) {
            setColor(color)
        } else if (pressedRatio > 0.0001F) {
            setColor(csl(color.defaultColor, pressedRatio))
        } else {
            setColor(color.defaultColor)
        }
    }


    /* Returns the greyscale value of the color */
    private fun greyer(color: Int): Int {
        // Weights red 0.299, green 0.587 and blue 0.114 and ignores alpha: 0xFF0000 gives
        // round(76.245) = 76, an opaque grey of 76,76,76.
        val redBucket = ((color and 0xff0000) shr 16) * 0.299f
        val greenBucket = ((color and 0xff00) shr 8) * 0.587f
        val blueBucket = ((color and 0xff) shr 0) * 0.114f
        val sum = Math.round(redBucket + greenBucket + blueBucket)
        return Color.argb(255, sum, sum, sum)
    }

    private fun darker(color: Int, ratio: Float): Int {
        var color2 = color
        // Fully transparent colors fall back to a translucent grey
        if (color2 shr 24 == 0) {
            color2 = 0x22808080
        }

        val hsv = FloatArray(3)
        Color.colorToHSV(color2, hsv)
        // Only the brightness is scaled: with the default ratio 0.8, a value of 1.0 becomes 0.8,
        // and hue and saturation stay the same.
        hsv[2] = hsv[2] * ratio
        return Color.HSVToColor(color2 shr 24, hsv)
    }

    private fun csl(normal: Int, ratio: Float): ColorStateList {
        var pressed = darker(normal, ratio)
        // The pressed entry comes first because a ColorStateList takes the first state set that
        // matches; the empty set matches every state and supplies the normal color.
        return ColorStateList(arrayOf(intArrayOf(android.R.attr.state_pressed), IntArray(0)),
                intArrayOf(pressed, normal))
    }

    private fun parseColors(colors: String?): IntArray? {
        if (colors.isNullOrEmpty()) return null
        return try {
            // Spaces are stripped and the string is split on commas, dropping only leading empty
            // entries, so ",#FF0000,#0000FF" gives two colors. If Color.parseColor rejects any
            // entry, the whole result is null.
            colors
                    .replace(" ", "")
                    .split(",")
                    .dropWhile { it.isEmpty() }
                    .map { Color.parseColor(it) }
                    .toIntArray()
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }
}
