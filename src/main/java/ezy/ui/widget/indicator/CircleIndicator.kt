/*
 * Draws one dot per pager page plus a highlighted dot that moves between them, either as a plain
 * circle sliding along or as a stretched "spring" of two circles joined by a curved band. Styled
 * attributes fix colors, dot size, gap and style at construction. setupWithViewPager attaches
 * adapter, data set and page listeners. Page callbacks set mFrom, mDest, mSelected and mPercent,
 * and onDraw turns these into x positions. The data set observer keeps mCount equal to the
 * adapter's count and is run once during setup.
 */
package ezy.ui.widget.indicator

import android.content.Context
import android.content.res.Resources
import android.database.DataSetObserver
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.sin

class CircleIndicator @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    companion object {
        private const val TYPE_CIRCLE = 0
        private const val TYPE_SPRING = 1
    }

    private var mColorNormal: Int
    private var mColorSelected: Int
    private var mSize: Int
    private var mGap: Int
    private var mType: Int
    private var mCount = 4
    /**
     * Progress of the highlight from dot mFrom to dot mDest, normally 0 to 1.
     */
    private var mPercent = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mFrom = 0
    /**
     * Last page reported by onPageSelected; it differs from mFrom only during a selection-driven
     * jump.
     */
    private var mSelected = 0
    private var mDest = 0
    private val spring = Spring()
    private var adapter: PagerAdapter? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CircleIndicator)
        mColorNormal = array.getColor(R.styleable.CircleIndicator_indicatorColorNormal, 0xfffaf6f5.toInt())
        mColorSelected = array.getColor(R.styleable.CircleIndicator_indicatorColorSelected, 0xffff0000.toInt())
        mSize = array.getDimensionPixelSize(R.styleable.CircleIndicator_indicatorSize, dp2px(12f))
        mGap = array.getDimensionPixelSize(R.styleable.CircleIndicator_indicatorGap, dp2px(12f))
        mType = array.getInteger(R.styleable.CircleIndicator_indicatorCircleType, TYPE_SPRING)
        array.recycle()
        // Both spring ends start at the full dot radius.
        spring.r1 = mSize / 2f
        spring.r2 = mSize / 2f
    }

    override fun onDraw(canvas: Canvas) {
        val r = mSize / 2f
        // Center-to-center step: dot diameter plus mGap.
        val gap = mGap + 2 * r
        // Centers the row: width 200, mCount 4, size 12, gap 12 give step 24, startX 64 and dots
        // at 64, 88, 112 and 136.
        val startX = (width - (mCount - 1) * gap) / 2f
        val centerY = height / 2f
        val percent = mPercent
        val left = startX + mFrom * gap
        val right = startX + mDest * gap

        paint.color = mColorNormal
        for (i in 0 until mCount)
            canvas.drawCircle(startX + i * gap, centerY, r, paint)
        paint.color = mColorSelected
        when (mType) {
            // Linear interpolation: percent 0.5 between x 64 and 88 gives 76.
            TYPE_CIRCLE -> canvas.drawCircle(left + percent * (right - left), centerY, r, paint)
            TYPE_SPRING -> {
                spring.update(left, centerY, right, centerY, r, percent)
                spring.draw(canvas, paint)
            }
        }
    }

    private fun dp2px(dp: Float): Int {
        val system = Resources.getSystem()
        val metrics = system.displayMetrics
        // Adding 0.5 before truncating rounds to the nearest pixel; density comes from the system
        // resources, not the view's context.
        return (dp * metrics.density + 0.5f).toInt()
    }

    private class Spring {
        var r1 = 0f
        var r2 = 0f
        var x1 = 0f
        var x2 = 0f
        var y1 = 0f
        var y2 = 0f
        var o = 0.7f
        val path = Path()
        val pointO = PointF()
        val pointA = PointF()
        val pointB = PointF()
        val pointC = PointF()
        val pointD = PointF()

        fun update(left: Float, top: Float, right: Float, bottom: Float, r: Float, percent: Float) {
            when {
                // Up to 0.2 the tail shrinks from r to 0.25r while the head grows from 0.5r to
                // 0.75r; this holds until 0.8, after which the tail shrinks to 0 and the head
                // grows to r. Example: percent 0.1 gives x=0.5 and both radii 0.625r.
                percent <= 0.2 -> {
                    val x = 5 * percent
                    r1 = r - x * (r * 0.75f)
                    r2 = r * 0.5f + x * (0.25f * r)
                }
                percent <= 0.8 -> {
                    r1 = 0.25f * r
                    r2 = 0.75f * r
                }
                else -> if (percent < 1f) {
                    val x = 5 * (percent - 0.8f)
                    r1 = 0.25f * r - x * (0.25f * r)
                    r2 = 0.75f * r + x * (0.25f * r)
                } else {
                    r1 = 0f
                    r2 = r
                }
            }

            when {
                // The head reaches right at percent 0.5 and the tail then catches up; percent 0.25
                // puts x2 halfway between left and right.
                percent <= 0.5 -> {
                    x1 = left
                    x2 = left + 2 * percent * (right - left)
                }
                percent < 1f -> {
                    x1 = left + 2 * (percent - 0.5f) * (right - left)
                    x2 = right
                }
            }

            y1 = top
            y2 = bottom

            updatePath()
        }

        fun updatePath() {
            path.reset()
            // Picks the direction along which the band's edge points are offset; onDraw always
            // passes equal y values, giving (0,1) so the points sit above and below each center,
            // and coincident ends give zero offsets.
            val (cosQ, sinQ) = when {
                x1 == x2 && y1 == y2 -> 0f to 0f
                x1 == x2 -> 1f to 0f
                y1 == y2 -> 0f to 1f
                else -> {
                    val tanQ = (x2 - x1) / (y2 - y1)
                    val quadQ = atan(tanQ.toDouble())
                    cos(quadQ).toFloat() to sin(quadQ).toFloat()
                }
            }

            // A and D lie on circle 1, B and C on circle 2, each one radius to either side of its
            // center.
            pointA.x = x1 + cosQ * r1
            pointA.y = y1 - sinQ * r1
            pointB.x = x2 + cosQ * r2
            pointB.y = y2 - sinQ * r2
            pointC.x = x2 - cosQ * r2
            pointC.y = y2 + sinQ * r2
            pointD.x = x1 - cosQ * r1
            pointD.y = y1 + sinQ * r1

            // Shared control point 70% of the way from end 1 to end 2, so both curved edges bend
            // toward it and pinch the band.
            pointO.x = x1 + (x2 - x1) * o
            pointO.y = y1 + (y2 - y1) * o

            // Outline runs A to B as a curve, straight to C, curved back to D, then straight to A.
            path.moveTo(pointA.x, pointA.y)
            path.quadTo(pointO.x, pointO.y, pointB.x, pointB.y)
            path.lineTo(pointC.x, pointC.y)
            path.quadTo(pointO.x, pointO.y, pointD.x, pointD.y)
            path.lineTo(pointA.x, pointA.y)
            path.close()
        }

        fun draw(canvas: Canvas, paint: Paint) {
            canvas.drawCircle(x1, y1, r1, paint)
            canvas.drawCircle(x2, y2, r2, paint)
            canvas.drawPath(path, paint)
        }
    }

    private val dataSetObserver = object : DataSetObserver() {
        override fun onChanged() {
            adapter?.let {
                // Only runs with an adapter; a new count triggers requestLayout.
                mCount = it.count
                requestLayout()
            }
        }
    }

    private val onAdapterChangeListener = object : ViewPager.OnAdapterChangeListener {
        override fun onAdapterChanged(pager: ViewPager, oldAdapter: PagerAdapter?, newAdapter: PagerAdapter?) {
            adapter = newAdapter
            // Runs after the assignment so the count is read from the new adapter; the observer
            // then moves from the old adapter to the new one.
            dataSetObserver.onChanged()

            oldAdapter?.unregisterDataSetObserver(dataSetObserver)
            newAdapter?.registerDataSetObserver(dataSetObserver)
        }
    }

    private var onPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // A zero offset means the pager rests on position, so start, destination and selection
            // all snap to it.
            if (positionOffset == 0f) {
                mFrom = position
                mDest = position
                mSelected = position
            }

            // During a jump started by onPageSelected, progress is distance travelled over the
            // span: from 0 to 3, position 1 with offset 0.5 gives 1.5/3 = 0.5.
            if (mSelected != mFrom) {
                mPercent = (position + positionOffset - mFrom) / (mDest - mFrom)
            } else if (mFrom == position) {
                mDest = position + 1
                mPercent = positionOffset
            } else {
                // A drag backward targets the lower page; from page 2, position 1 with offset 0.3
                // gives progress 0.7.
                mDest = position
                mPercent = 1 - positionOffset
            }

            invalidate()
        }

        override fun onPageSelected(position: Int) {
            // The old selection becomes the start and the new page the destination, so later
            // scroll callbacks use the ratio branch.
            mFrom = mSelected
            mDest = position
            mSelected = position
            invalidate()
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    fun setupWithViewPager(pager: ViewPager) {
        // Moves the observer from any earlier adapter to the pager's current one; removing each
        // listener before adding it keeps repeated calls from registering it twice.
        adapter?.let { it.unregisterDataSetObserver(dataSetObserver) }
        adapter = pager.adapter
        adapter?.let { it.registerDataSetObserver(dataSetObserver) }

        pager.removeOnAdapterChangeListener(onAdapterChangeListener)
        pager.addOnAdapterChangeListener(onAdapterChangeListener)

        pager.removeOnPageChangeListener(onPageChangeListener)
        pager.addOnPageChangeListener(onPageChangeListener)

        // 手动调用一次
        dataSetObserver.onChanged()
    }
}
