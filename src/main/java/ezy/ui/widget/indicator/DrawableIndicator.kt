/*
 * Draws a centred row of equally sized items, one per page of a ViewPager adapter, plus a selected
 * item that slides across the row as pages scroll. The setters store size, gap and drawables and
 * request a new layout. onMeasure then derives the row width and gives both drawables square
 * bounds of the item size, and onDraw translates the canvas to place each copy. setupWithViewPager
 * reads the page count and registers a listener that feeds position and offset into onDraw.
 * Nothing is drawn while the normal drawable is null.
 */
package ezy.ui.widget.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class DrawableIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private var mItemCount: Int = 0
    private var mItemSize: Int = 0
    private var mItemGap: Int = 0
    /**
     * Width of the whole row, computed in onMeasure; onDraw subtracts it from the view width to
     * centre the row.
     */
    private var mWidth: Int = 0

    private var mPosition: Int = 0
    /**
     * Fraction reported by ViewPager while scrolling past mPosition; added to mPosition so the
     * selected item can sit between two slots.
     */
    private var mPositionOffset: Float = 0f

    private var mItemDrawable: Drawable? = null
    private var mItemDrawableSelected: Drawable? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measure specs are not consulted further: the measured size is set to exactly the row
        // width and one item height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        mWidth = when {
            // There is one gap fewer than items, e.g. 3 items of size 10 with gap 4 give (10 + 4)
            // * 3 - 4 = 38.
            mItemCount > 1 -> (mItemSize + mItemGap) * mItemCount - mItemGap
            mItemCount == 1 -> mItemSize
            else -> 0
        }

        // Bounds stay at the origin; onDraw moves each copy by translating the canvas instead of
        // changing bounds.
        mItemDrawable?.setBounds(0, 0, mItemSize, mItemSize)
        mItemDrawableSelected?.setBounds(0, 0, mItemSize, mItemSize)
        setMeasuredDimension(mWidth, mItemSize)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mItemDrawable?.also { drawable ->
            val saveCount = canvas.saveLayer(0f, 0f, getWidth().toFloat(), getHeight().toFloat(), null)
            val distance = mItemSize + mItemGap
            // Centres the row in the laid-out view, which may be larger than the measured size.
            val startX = (getWidth() - mWidth) / 2f
            val startY = (getHeight() - mItemSize) / 2f
            for (i in 0 until mItemCount) {
                canvas.save()
                // Item i is shifted by i * (size + gap) from the row start.
                canvas.translate(i * distance + startX, startY)
                drawable.draw(canvas)
                canvas.restore()
            }
            canvas.save()
            // Drawn after the normal items, so it covers them; e.g. position 1, offset 0.5 and
            // distance 14 place it at startX + 21, halfway between slots 1 and 2.
            canvas.translate(startX + (mPosition + mPositionOffset) * distance, startY)
            mItemDrawableSelected?.draw(canvas)
            canvas.restore()
            canvas.restoreToCount(saveCount)
        }
    }

    fun setupWithViewPager(pager: ViewPager) {
        // Without an adapter nothing changes; the page count is read only here, so later adapter
        // changes need another call.
        pager.adapter?.let {
            mItemCount = it.count
            // Removing first keeps repeated calls on the same pager from registering the listener
            // twice.
            pager.removeOnPageChangeListener(onPageChangeListener)
            pager.addOnPageChangeListener(onPageChangeListener)
            requestLayout()
        }
    }

    /**
     * Leaves mPositionOffset as it is; only the whole-page index changes.
     */
    fun setPosition(position: Int) {
        mPosition = position
        invalidate()
    }

    private val onPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            mPosition = position
            mPositionOffset = positionOffset
            invalidate()
        }
        override fun onPageSelected(position: Int) {
            mPosition = position
            // Clearing the offset snaps the selected item exactly onto its slot.
            mPositionOffset = 0f
            invalidate()
        }
    }

    /**
     * Returns this for chaining; a new layout is needed because the measured size and bounds
     * depend on the size.
     */
    fun setItemSize(size: Int) = apply {
        mItemSize = size
        requestLayout()
    }

    fun setItemGap(gap: Int) = apply {
        mItemGap = gap
        requestLayout()
    }

    fun setItemColor(color: Int, selected: Int) = apply {
        mItemDrawable = genDrawable(color)
        mItemDrawableSelected = genDrawable(selected)
        requestLayout()
    }

    fun setItemDrawable(normal: Drawable, selected: Drawable) = apply {
        this.mItemDrawable = normal
        this.mItemDrawableSelected = selected
        requestLayout()
    }

    /**
     * The oval fills its bounds, which onMeasure makes square, so each item is a circle.
     */
    private fun genDrawable(color: Int): Drawable = ShapeDrawable(OvalShape()).apply {
        paint.color = color
        paint.isAntiAlias = true
    }
}
