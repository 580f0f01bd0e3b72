/*
 * Cycles a list of HTML strings through a TextSwitcher, sliding each new line up from below while
 * the old one slides out above. Playback runs only while three flags all hold: a non-empty list
 * was passed to start, the window is visible, and no finger is down. Every change to one of these
 * flags goes through update, which posts or removes the self-repeating runnable. That runnable
 * advances index through show, wrapping around the list. Text views come from an inner factory
 * whose size, colour, lines and gravity are read from XML attributes before the factory is
 * installed.
 */
package ezy.ui.widget.marquee

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.core.text.HtmlCompat

/**
 * 跑马灯效果
 * 该类继承自TextSwitcher,进出动画使用TranslateAnimation达到效果,
 * 同时兼容性需要重写布局加载工厂为自定义的工厂
 */

class TextMarqueeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextSwitcher(context, attrs) {

    /**
     * Holds a copy of the list given to start, so later changes to the caller's list do not affect
     * playback.
     */
    private val mDataList = ArrayList<String>()
    /**
     * Delay in milliseconds between lines, and also the wait before the first advance after
     * playback resumes.
     */
    private var mInterval = 4000L
    private var mIsRunning = false
    private var mIsStarted = false
    /**
     * Starts false, so nothing runs until the window reports VISIBLE.
     */
    private var mIsVisible = false
    private var mIsResumed = true

    private val mDefaultFactory = TextFactory()

    /**
     * Shows the next line and re-posts itself while running; update removes it when any flag
     * drops, which ends the chain.
     */
    private val mRunnable: Runnable = object : Runnable {
        override fun run() {
            if (mIsRunning) {
                show(index + 1)
                postDelayed(this, mInterval)
            }
        }
    }

    /**
     * resolve must run before setFactory, because setFactory builds the switcher's child views
     * through makeView with whatever values the factory holds at that moment.
     */
    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TextMarqueeView)
        mInterval = ta.getInteger(R.styleable.TextMarqueeView_android_flipInterval, 4000).toLong()
        mDefaultFactory.resolve(ta)
        ta.recycle()
        // Offsets are relative to the parent height: the incoming view moves from 1.5 heights
        // below to its place, and the outgoing one from its place to 1.5 heights above, each over
        // 900 ms.
        setInAnimation(anim(1.5f, 0f, 900L))
        setOutAnimation(anim(0f, -1.5f, 900L))
        setFactory(mDefaultFactory)
    }

    var index : Int = 0
        private set

    /*
     * 开始跑马灯动画
     */
    fun start(list: List<String>) {
        mDataList.clear()
        mDataList.addAll(list)
        // An empty list clears the started flag so that update stops the runnable, and show is
        // skipped.
        if (mDataList.isEmpty()) {
            mIsStarted = false
            update()
        } else {
            mIsStarted = true
            update()
            // Shows the first line at once; the next one follows after mInterval.
            show(0)
        }
    }

    /**
     * 从窗口分离时视为不可见，停止播放。
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mIsVisible = false
        update()
    }

    /**
     * 窗口可见性改变时调用。
     * 这里用来做当窗口可见时调用开始跑马灯动画，在不可见时调用结束动画。
     *
     *
     * @param visibility
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        mIsVisible = visibility == View.VISIBLE
        update()
    }

    /**
     * 事件拦截处理，我们对手触摸事件做个处理，当手按住时暂停播放，手离开恢复播放
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Touches pause playback for as long as the finger is down, and the event is still passed
        // on unchanged.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                mIsResumed = false
                update()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mIsResumed = true
                update()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /* 更新显示 */
    private fun update() {
        val running = mIsVisible && mIsResumed && mIsStarted
        // Acting only on a change keeps a single pending runnable, so a second call with the same
        // result posts nothing.
        if (running != mIsRunning) {
            if (running) {
                postDelayed(mRunnable, mInterval)
            } else {
                removeCallbacks(mRunnable)
            }
            mIsRunning = running
        }
        Log.e("ezy", "update() visible=$mIsVisible, started=$mIsStarted, running=$mIsRunning")
    }

    // 显示下一条
    private fun show(index: Int) {
        // Wraps around, so with three lines, show(3) from the runnable sets index to 0.
        this.index = index % mDataList.size
        setText(HtmlCompat.fromHtml(mDataList[this.index], HtmlCompat.FROM_HTML_MODE_COMPACT))
    }

    /**
     * 获取平移动画效果
     * fromY及toY,平移的Y轴值，其中最后一个参数说明该值是属于相对于自身，还是相对于父控件的位置
     * [Animation.RELATIVE_TO_SELF]
     * [Animation.RELATIVE_TO_PARENT]
     *
     * @param from     the from
     * @param to       the to
     * @param duration the duration
     * @return the animation
     */
    private fun anim(from: Float, to: Float, duration: Long): Animation {
        val animation = TranslateAnimation(
            Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
            Animation.RELATIVE_TO_PARENT, from,
            Animation.RELATIVE_TO_PARENT, to
        )
        animation.duration = duration // duration
        animation.fillAfter = false
        animation.interpolator = LinearInterpolator() // 匀速
        return animation
    }

    /**
     * 自定义兼容的textView工厂
     */
    inner class TextFactory : ViewSwitcher.ViewFactory {
        /**
         * dm is declared before size, so it is already set when the size initializer calls dp2px.
         */
        var dm = context.resources.displayMetrics
        var size = dp2px(14f).toFloat()
        // 1 表示未设置颜色
        var color = 1
        var lines = 1
        var gravity = Gravity.LEFT

        /**
         * 为子类提供对应的布局，
         * 多个实例化Text。直接将初始化的布局传出来
         *
         * @return View
         */
        override fun makeView(): View {
            val textView = TextView(context)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
            textView.maxLines = lines

            // Any colour whose int value is 1 is left unapplied, so the TextView keeps its default
            // colour.
            if (color != 1) {
                textView.setTextColor(color)
            }
            textView.ellipsize = TextUtils.TruncateAt.END
            // Vertical centring is always added to the configured horizontal gravity.
            textView.gravity = gravity or Gravity.CENTER_VERTICAL
            textView.layoutParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return textView
        }

        /**
         * Each attribute falls back to the current value, so absent attributes keep 14dp, one
         * line, no colour and left gravity.
         */
        fun resolve(ta: TypedArray) {
            lines = ta.getInteger(R.styleable.TextMarqueeView_tmvTextMaxLines, lines)
            size = ta.getDimension(R.styleable.TextMarqueeView_tmvTextSize, size)
            color = ta.getColor(R.styleable.TextMarqueeView_tmvTextColor, color)
            gravity = ta.getInteger(R.styleable.TextMarqueeView_tmvTextGravity, gravity)
        }

        private fun dp2px(dp: Float): Int {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm).toInt()
        }
    }

}
