/*
 * Draws a page indicator as a rounded track with a sliding segment whose width is the track width
 * divided by the page count, and keeps it in step with a ViewPager. setupWithViewPager reads the
 * adapter's page count, registers the scroll listener and re-runs the size logic. onSizeChanged
 * sizes the track and the segment, the listener moves the segment as pages scroll, and draw paints
 * the track and then the segment over it.
 */
package ezy.ui.widget.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class BarIndicator @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The segment's width also serves as the step per page in offsetTo.
     */
    private val mFore = RectF()
    private val mBack = RectF()
    private var mCount = 3
    private var mSelected = 0
    private var mCornerRadius = 0f

    var bkColor = 0xfffaf6f5.toInt()

    var fgColor = 0xffe6dfde.toInt()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Half the height as corner radius gives both rects fully rounded ends.
        mCornerRadius = h / 2f
        mBack.set(0f, 0f, w.toFloat(), h.toFloat())
        // Example: w=300 and mCount=3 give a 100-wide segment, and with mSelected=2 it starts at
        // x=200.
        mFore.set(0f, 0f, (w / mCount).toFloat(), h.toFloat())
        mFore.offsetTo(mFore.width() * mSelected, 0f)
        invalidate()
    }

    private fun offsetTo(position: Int, offset: Float) {
        // Page index plus scroll fraction, times segment width: position 1 with offset 0.5 and
        // width 100 puts the left edge at 150.
        mFore.offsetTo((position + offset) * mFore.width(), 0f)
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        mPaint.color = bkColor
        canvas.drawRoundRect(mBack, mCornerRadius, mCornerRadius, mPaint)
        mPaint.color = fgColor
        canvas.drawRoundRect(mFore, mCornerRadius, mCornerRadius, mPaint)
    }

    private var onPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            offsetTo(position, positionOffset)
        }

        override fun onPageSelected(position: Int) {
            mSelected = position
            offsetTo(position, 0f)
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    fun setupWithViewPager(pager: ViewPager) {
        // Nothing happens without an adapter; removing before adding keeps the listener registered
        // once across repeated calls.
        pager.adapter?.run {
            mCount = count
            pager.removeOnPageChangeListener(onPageChangeListener)
            pager.addOnPageChangeListener(onPageChangeListener)
            // The bar width follows the new count even when the view keeps its size.
            onSizeChanged(width, height, width, height)
        }
    }
}
