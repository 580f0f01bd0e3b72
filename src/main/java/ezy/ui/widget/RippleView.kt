/*
 * Draws concentric circles centered in the view that grow from an initial radius to a maximum
 * radius while fading out. start() runs a Runnable that re-posts itself every mSpeed ms and adds a
 * Circle each time while the running flag is set. onDraw paints each live circle, removes those
 * older than mDuration, and schedules another draw in 10 ms while any circles remain. Each Circle
 * stores only its creation time and computes its radius and alpha from elapsed time, the shared
 * interpolator and the size settings, so setter changes also affect circles already on screen.
 */
package ezy.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

class RippleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var mIsRunning: Boolean = false

    private var mMaxRadiusRate: Float = 0.85f// 最大波纹的半径 = mMaxRadiusRate * 控件宽高最小值 / 2
    private val mPaint: Paint
    private var mInitialRadius: Float = 100f//水波纹初始半径
    private var mMaxRadius: Float = 0.toFloat()//最大水波纹半径
    private val mCircleList = ArrayList<Circle>()
    /**
     * After setMaxRadius is called, onSizeChanged stops deriving the maximum radius from the view
     * size.
     */
    private var mMaxRadiusSet: Boolean = false
    private var mInterpolator: Interpolator = LinearInterpolator()
    private var mSpeed: Int = 1000//默认1000  数值越大，波纹圆创建的速度越慢
    private var mDuration: Long = 2000
    /**
     * The time of the last added circle, used by newCircle to keep circles at least mSpeed ms
     * apart.
     */
    private var mLastCreateTime: Long = 0

    init {
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint.style = Paint.Style.FILL
    }

    fun setStyle(style: Paint.Style) {
        mPaint.style = style
    }

    fun setColor(color: Int) {
        mPaint.color = color
    }

    fun setMaxRadiusRate(maxRadiusRate: Float) {
        mMaxRadiusRate = maxRadiusRate
    }

    fun setInitialRadius(radius: Float) {
        mInitialRadius = radius
    }

    fun setDuration(duration: Long) {
        mDuration = duration
    }

    fun setMaxRadius(maxRadius: Float) {
        mMaxRadius = maxRadius
        mMaxRadiusSet = true
    }

    fun setSpeed(speed: Int) {
        mSpeed = speed
    }

    fun setInterpolator(interpolator: Interpolator?) {
        mInterpolator = interpolator ?: LinearInterpolator()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (!mMaxRadiusSet) {
            // Example: a 400x300 view with rate 0.85 gives 300 * 0.85 / 2 = 127.5 px.
            mMaxRadius = Math.min(w, h) * mMaxRadiusRate / 2.0f
        }
    }

    /**
     * 开始动画
     */
    fun start() {
        if (!mIsRunning) {
            mIsRunning = true
            // Removing any pending post first leaves a single creation loop queued after a quick
            // stop and restart.
            removeCallbacks(mCreateCircle)
            mCreateCircle.run()
        }
    }

    /**
     * 结束动画
     */
    fun stop() {
        // This only clears the flag. The queued Runnable returns on its next run, and circles
        // already added keep animating until they expire.
        mIsRunning = false
    }

    override fun onDraw(canvas: Canvas) {
        val iterator = mCircleList.iterator()
        while (iterator.hasNext()) {
            val circle = iterator.next()
            // A circle is drawn only within mDuration of its creation; after that it is removed,
            // so drawing is the only place the list shrinks.
            if (System.currentTimeMillis() - circle.createTime < mDuration) {
                mPaint.alpha = circle.alpha
                canvas.drawCircle(width / 2.0f, height / 2.0f, circle.currentRadius, mPaint)
            } else {
                iterator.remove()
            }
        }
        if (mCircleList.size > 0) {
            // The redraw loop runs only while circles exist, so it stops by itself once stop() has
            // let the last circle expire.
            postInvalidateDelayed(10)
        }
    }

    private fun newCircle() {
        val currentTime = System.currentTimeMillis()
        // Skips creation if the last circle is younger than mSpeed ms, which also covers a loop
        // restarted early.
        if (currentTime - mLastCreateTime < mSpeed) {
            return
        }
        val circle = Circle()
        mCircleList.add(circle)
        invalidate()
        mLastCreateTime = currentTime
    }

    private val mCreateCircle = object : Runnable {
        override fun run() {
            if (!mIsRunning) {
                return
            }
            newCircle()

            postDelayed(this, mSpeed.toLong())
        }
    }

    private inner class Circle {
        internal val createTime: Long = System.currentTimeMillis()

        internal val alpha: Int
            get() {
                // Over a circle's lifetime percent only goes from 0 to 0.5. With the linear
                // interpolator, alpha falls from about 127 to 0. For example, at 1000 ms of 2000,
                // percent is 0.25 and alpha is (0.5 - 0.25) * 255 = 63.
                val percent = (System.currentTimeMillis() - createTime) * 0.5f / mDuration
                return ((0.5f - mInterpolator.getInterpolation(percent)) * 255).toInt()
            }

        internal val currentRadius: Float
            get() {
                val percent = (System.currentTimeMillis() - createTime) * 1.0f / mDuration
                // Example: with initial radius 100 and maximum 127.5, halfway through a linear run
                // the radius is 100 + 0.5 * 27.5 = 113.75.
                return mInitialRadius + mInterpolator.getInterpolation(percent) * (mMaxRadius - mInitialRadius)
            }
    }
}
