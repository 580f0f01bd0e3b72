/*
 * Extends a single-line text view so it draws a left-aligned title with a description stacked
 * under it, while the view's own text is aligned to the end. The title and description each get
 * their own paint and a cached Layout. onMeasure builds these layouts for the width left between
 * the compound paddings and grows the height to fit the stack. onDraw then draws the stack,
 * vertically centered, after the normal text. The left and right compound paddings are replaced by
 * the icon width plus the configured icon padding. Setters change text, size, gap or color and
 * request a new layout or a redraw as each change needs.
 */
package ezy.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.BoringLayout
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import ezy.ui.widget.threetextview.R

class ThreeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatTextView(context, attrs, defStyle) {
    private val mTitlePaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val mDescPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    private var mTitleLayout: Layout? = null
    private var mDescLayout: Layout? = null

    private var mTitleDescGap: Int// 标题到描述文字间的距离
    private var mTitleTextGap: Int = 0

    private var mTitleText: CharSequence? = null
    private var mDescText: CharSequence? = null

    private val mIconPaddingLeft: Int
    private val mIconPaddingRight: Int

    init {

        val array = context.obtainStyledAttributes(attrs, R.styleable.ThreeTextView)
        // The description defaults to gray at the view's own text size. The title defaults to dark
        // gray at 16 dp, converted to pixels with the display density.
        val descColor = array.getColor(R.styleable.ThreeTextView_ttvDescTextColor, 0xff999999.toInt())
        val descSize = array.getDimension(R.styleable.ThreeTextView_ttvDescTextSize, textSize)
        mDescText = array.getString(R.styleable.ThreeTextView_ttvDescText)
        mTitleDescGap = array.getDimensionPixelSize(R.styleable.ThreeTextView_ttvTitleDescGap, 0)

        val titleColor = array.getColor(R.styleable.ThreeTextView_ttvTitleTextColor, 0xff333333.toInt())
        val titleSize = array.getDimension(R.styleable.ThreeTextView_ttvTitleTextSize, 16 * getResources().getDisplayMetrics().density)
        val titleFontFamily = array.getString(R.styleable.ThreeTextView_ttvTitleFontFamily)
        mTitleText = array.getString(R.styleable.ThreeTextView_ttvTitleText)

        mIconPaddingLeft = array.getDimensionPixelSize(R.styleable.ThreeTextView_ttvIconPaddingLeft, 0)
        mIconPaddingRight = array.getDimensionPixelSize(R.styleable.ThreeTextView_ttvIconPaddingRight, 0)
        array.recycle()

        mTitlePaint.setTextAlign(Paint.Align.LEFT)
        mTitlePaint.setColor(titleColor)
        mTitlePaint.setTextSize(titleSize)
        mTitlePaint.setTypeface(Typeface.create(titleFontFamily, Typeface.NORMAL))

        mDescPaint.setTextAlign(Paint.Align.LEFT)
        mDescPaint.setColor(descColor)
        mDescPaint.setTextSize(descSize)


        // End alignment keeps the view's own text to the right of the title stack, and
        // single-line, vertically centered text sits beside it.
        setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END)
        super.setGravity(Gravity.CENTER_VERTICAL)
        super.setSingleLine()
        super.setHorizontallyScrolling(false)
    }

    /**
     * The result ignores the drawable padding that TextView would normally add, using only
     * padding, the icon's intrinsic width and ttvIconPaddingLeft. The title stack starts at this x
     * position.
     */
    override fun getCompoundPaddingLeft(): Int {
        val compoundPadding = super.getCompoundPaddingLeft()
        val drawables = compoundDrawables
        val drawableLeft = drawables[0]
        return if (drawableLeft == null)
            super.getPaddingLeft()
        else
            super.getPaddingLeft() + drawableLeft.intrinsicWidth + mIconPaddingLeft
    }

    override fun getCompoundPaddingRight(): Int {
        val drawableRight = compoundDrawables[2]
        return if (drawableRight == null)
            super.getPaddingRight()
        else
            super.getPaddingRight() + drawableRight.intrinsicWidth + mIconPaddingRight
    }

    override fun onRtlPropertiesChanged(layoutDirection: Int) {
        // ignore this
    }

    /**
     * As a no-op, any call routed through this override, from callers or from TextView itself, has
     * no effect. Only the direct super call in init sets horizontal scrolling.
     */
    override fun setHorizontallyScrolling(whether: Boolean) {
        // ignore this
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Layouts are built after super.onMeasure so that the compound paddings used for their
        // width reflect the current drawables.
        mTitleLayout = obtainLayout(mTitleLayout, mTitleText, mTitlePaint, widthMeasureSpec)
        mDescLayout = obtainLayout(mDescLayout, mDescText, mDescPaint, widthMeasureSpec)

        val titleLayout = mTitleLayout
        val descLayout = mDescLayout
        if (titleLayout == null && descLayout == null) {
            return
        }
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        // With an exact height the stack is left as it is and is only centered when drawn.
        if (heightMode != View.MeasureSpec.EXACTLY) {
            val titleHeight = titleLayout?.height ?: 0
            val descHeight = descLayout?.height ?: 0
            val titleDescGap = if (titleHeight > 0 && descHeight > 0) mTitleDescGap else 0
            // The gap counts only when both title and description have height. Example: title 40,
            // gap 8, description 30, own text layout 20 and paddings 10 + 10 give 10 + 10 +
            // max(78, 20) = 98.
            val computeHeight = compoundPaddingTop + compoundPaddingBottom + Math.max(titleHeight + titleDescGap + descHeight, layout.height)
            setMeasuredDimension(measuredWidth, View.MeasureSpec.makeMeasureSpec(Math.max(measuredHeight, computeHeight), heightMode))
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawTitleDesc(canvas)
    }

    private fun drawTitleDesc(canvas: Canvas) {
        val titleHeight = mTitleLayout?.height ?: 0
        val descHeight = mDescLayout?.height ?: 0
        val titleDescGap = if (titleHeight > 0 && descHeight > 0) mTitleDescGap else 0

        val drawX = compoundPaddingLeft.toFloat()
        // Centers the stack vertically. Example: a height of 120 with a stack of 78 starts drawing
        // at y = 21.
        val drawY = (height - titleHeight - descHeight - titleDescGap) / 2.0f
        mTitleLayout?.let {
            canvas.save()
            canvas.translate(drawX, drawY)
            it.draw(canvas)
            canvas.restore()
        }
        mDescLayout?.let {
            canvas.save()
            // The description starts below the title plus the gap; the gap is 0 if either layout
            // is missing.
            canvas.translate(drawX, drawY + titleHeight + titleDescGap)
            it.draw(canvas)
            canvas.restore()
        }
    }

    private fun obtainLayout(temp: Layout?, src: CharSequence?, paint: TextPaint, widthMeasureSpec: Int): Layout? {
        // Null or empty text yields no layout, so that part takes no height and is not drawn.
        if (src == null || src.isEmpty()) {
            return null
        }
        val w = MeasureSpec.getSize(widthMeasureSpec) - compoundPaddingLeft - compoundPaddingRight
        // A cached layout is returned while its text and width are unchanged; the size setters
        // drop it.
        if (temp != null && temp.text == src && temp.width == w) {
            return temp
        }
        // A width under one pixel, for example when paddings exceed the measured width, yields no
        // layout.
        if (w < 1) {
            return null
        }
        val alignment = Layout.Alignment.ALIGN_NORMAL
        // Text that fits on one line without special layout needs gets a BoringLayout. Other text
        // gets a StaticLayout with no extra font padding, using the builder on API 23 and above
        // and the constructor below that.
        val boring = BoringLayout.isBoring(src, paint)
        return when {
            boring != null -> BoringLayout.make(src, paint, w, alignment, 1f, 0f, boring, false)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> StaticLayout.Builder.obtain(src, 0, src.length, paint, w).setAlignment(alignment).setIncludePad(false).build()
            else -> StaticLayout(src, paint, w, alignment, 1f, 0f, false)
        }
    }

    // 设置描述文字大小
    fun setDescTextSize(size: Float): ThreeTextView {
        mDescPaint.textSize = size
        // Dropping the cache is required because the text and width are unchanged, so the old
        // layout measured at the previous size would pass the cache check.
        mDescLayout = null
        requestLayout()
        return this
    }

    // 设置描述文字间距
    fun setDescTextGap(gap: Int): ThreeTextView {
        mTitleDescGap = gap
        requestLayout()
        return this
    }

    // 设置描述文字颜色
    fun setDescTextColor(color: Int): ThreeTextView {
        mDescPaint.color = color
        // Layouts draw with this same paint object, so a color change needs only a redraw, not a
        // new layout.
        invalidate()
        return this
    }

    // 设置描述文字
    fun setDescText(value: CharSequence?): ThreeTextView {
        // No cache reset is needed here; the text comparison in obtainLayout rebuilds the layout
        // on the next measure.
        mDescText = value
        requestLayout()
        return this
    }

    // 设置标题文字大小
    fun setTitleTextSize(size: Float): ThreeTextView {
        mTitlePaint.textSize = size
        mTitleLayout = null
        requestLayout()
        return this
    }

    // 设置标题文字间距
    fun setTitleTextGap(gap: Int): ThreeTextView {
        mTitleTextGap = gap
        requestLayout()
        return this
    }

    // 设置标题文字颜色
    fun setTitleTextColor(color: Int): ThreeTextView {
        mTitlePaint.color = color
        invalidate()
        return this
    }

    // 设置标题文字
    fun setTitleText(value: CharSequence?): ThreeTextView {
        mTitleText = value
        requestLayout()
        return this
    }
}
