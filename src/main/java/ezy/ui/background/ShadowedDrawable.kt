/*
 * Draws a shadow under a BackgroundDrawable and insets that drawable so the shadow has room around
 * it. Attributes set the shadow's color, radius and offsets, the shadow padding for each side and
 * the content padding. onBoundsChange shrinks the inner drawable by the shadow padding. draw fills
 * the inner drawable's clipPath with a shadow-casting paint and then draws the inner drawable on
 * top. getPadding reports shadow padding plus content padding, while alpha, color filter, state
 * and callbacks pass between the two drawables.
 */
package ezy.ui.background

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import kotlin.math.max

/*
 * Draw order:
 *  1. shadow
 *  2. background
 */
class ShadowedDrawable(context: Context, attrs: AttributeSet) : Drawable(), Drawable.Callback {

    val drawable = BackgroundDrawable(context, attrs)

    private val mContentPadding = Rect()
    private val mShadowPadding = Rect()
    private val mShadowPaint = Paint()
    private val mShadowRect = Rect()
    private var mIsAutoRadius = true
    private var mShadowColor: Int = 0
    private var mShadowRadius: Float = 0.toFloat()
    private var mShadowDx: Int = 0
    private var mShadowDy: Int = 0
    private var mCornerRadius: Int = 0

    init {

        val array = context.obtainStyledAttributes(attrs, R.styleable.Background)
        val layoutDimension = array.getLayoutDimension(R.styleable.Background_bkCornerRadius, 0)

        // shadow extra
        mShadowColor = array.getColor(R.styleable.Background_bkShadowColor, 0xFFECECEC.toInt()) // default #FFECECEC
        mShadowRadius = array.getDimensionPixelSize(R.styleable.Background_bkShadowRadius, 0).toFloat()
        mShadowDx = array.getDimensionPixelSize(R.styleable.Background_bkShadowOffsetX, 0)
        mShadowDy = array.getDimensionPixelSize(R.styleable.Background_bkShadowOffsetY, 0)
        // Shadow padding defaults to the shadow radius truncated to whole pixels, and each side
        // may override it.
        val padding = array.getDimensionPixelSize(R.styleable.Background_bkShadowPadding, mShadowRadius.toInt())
        mShadowPadding.left = array.getDimensionPixelSize(R.styleable.Background_bkShadowPaddingLeft, padding)
        mShadowPadding.top = array.getDimensionPixelSize(R.styleable.Background_bkShadowPaddingTop, padding)
        mShadowPadding.right = array.getDimensionPixelSize(R.styleable.Background_bkShadowPaddingRight, padding)
        mShadowPadding.bottom = array.getDimensionPixelSize(R.styleable.Background_bkShadowPaddingBottom, padding)

        // content padding
        val padding1 = array.getDimensionPixelSize(R.styleable.Background_android_padding, 0)
        // Content padding comes from the android padding attributes; a value for one side wins
        // over the general one.
        mContentPadding.left = array.getDimensionPixelSize(R.styleable.Background_android_paddingLeft, padding1)
        mContentPadding.top = array.getDimensionPixelSize(R.styleable.Background_android_paddingTop, padding1)
        mContentPadding.right = array.getDimensionPixelSize(R.styleable.Background_android_paddingRight, padding1)
        mContentPadding.bottom = array.getDimensionPixelSize(R.styleable.Background_android_paddingBottom, padding1)

        array.recycle()

        // A corner radius of match_parent (-1) turns on the automatic radius, which onBoundsChange
        // recomputes.
        mIsAutoRadius = layoutDimension == -1
        if (!mIsAutoRadius)
            this.mCornerRadius = layoutDimension

        // shadow paint
        mShadowPaint.color = -0x1
        mShadowPaint.style = Paint.Style.FILL
        mShadowPaint.isAntiAlias = true
        // The shadow comes from this paint's shadow layer, using the offsets read from attributes.
        mShadowPaint.setShadowLayer(mShadowRadius, mShadowDx.toFloat(), mShadowDy.toFloat(), mShadowColor)
    }

    /**
     * A zero radius switches off the shadow pass in draw.
     */
    val isShadowEnabled: Boolean
        get() = mShadowRadius > 0

    fun drawClip(canvas: Canvas) {
        drawable.drawClip(canvas)
    }

    /**
     * The paint holds color, radius and offsets together, so the whole shadow layer is rebuilt;
     * the radius and offsets stay as read from attributes.
     */
    fun setShadowColor(color: Int) {
        mShadowColor = color
        mShadowPaint.setShadowLayer(mShadowRadius, mShadowDx.toFloat(), mShadowDy.toFloat(), color)
        invalidateSelf()
    }

    fun setColors(colors: String) {
        drawable.setColors(colors)
    }

    override fun setAlpha(alpha: Int) {
        drawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable.colorFilter = colorFilter
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int = drawable.opacity

    /**
     * Shadow first, so the inner drawable is painted over it. The shadow follows the inner
     * drawable's clipPath, which depends on the bounds set in onBoundsChange.
     */
    override fun draw(canvas: Canvas) {
        if (isShadowEnabled) {
            canvas.drawPath(drawable.clipPath, mShadowPaint)
        }
        drawable.draw(canvas)
    }

    override fun getPadding(padding: Rect): Boolean {
        // True when any side of the shadow padding is non-zero, and only then is content padding
        // reported. With shadow padding all zero, the padding is zeroed even if content padding
        // was set. Example: shadow padding 8 and content padding 4 on each side give 12.
        val result = mShadowPadding.left or mShadowPadding.right or mShadowPadding.top or mShadowPadding.bottom != 0
        if (result) {
            padding.left = mShadowPadding.left + mContentPadding.left
            padding.right = mShadowPadding.right + mContentPadding.right
            padding.top = mShadowPadding.top + mContentPadding.top
            padding.bottom = mShadowPadding.bottom + mContentPadding.bottom
        } else {
            // Zeroes all four sides.
            padding[0, 0, 0] = 0
        }
        return result
    }

    override fun onBoundsChange(bounds: Rect) {
        if (mIsAutoRadius) {
            // The automatic radius is half the longer side: bounds of 300x100 give 150.
            mCornerRadius = max(bounds.width() / 2, bounds.height() / 2)
        }
        // The inner bounds leave the shadow padding as a ring around them: bounds 0,0,200,100 with
        // 10 on each side give 10,10,190,90.
        mShadowRect.left = bounds.left + mShadowPadding.left
        mShadowRect.top = bounds.top + mShadowPadding.top
        mShadowRect.right = bounds.right - mShadowPadding.right
        mShadowRect.bottom = bounds.bottom - mShadowPadding.bottom

        drawable.bounds = mShadowRect
    }

    /**
     * Returns whether the state change altered the inner drawable.
     */
    override fun onStateChange(state: IntArray): Boolean = drawable.setState(state)
    override fun isStateful(): Boolean = drawable.isStateful

    // ------------------------- Callback --------------------------------------------------------

    override fun invalidateDrawable(who: Drawable) {
        // These forward the inner drawable's requests to this drawable's own callback.
        invalidateSelf()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, time: Long) {
        scheduleSelf(what, time)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        unscheduleSelf(what)
    }
}
