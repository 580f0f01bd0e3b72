/*
 * Header indicator that reads a text color from its attributes at construction. After inflation it
 * finds an indicator child, an icon and a hint. On each state change it updates the hint and
 * starts or stops an endless rotation on the icon. It remembers the last state, so the move from
 * READY back to PULLING can stop the icon. The content height is the first child's height rather
 * than the whole header's, so the layout treats a pull as ready once that child is fully shown,
 * while getMaxHeight still lets the whole header be pulled out.
 */
package ezy.ui.pullrefresh

import android.content.Context
import android.graphics.Color
import android.media.SoundPool
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

/**
 * 下拉刷新头，SDK提供了一套标准实现，可直接使用。当然也可自行重写实现自定义的头
 *
 */
class PullHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : PullHeaderBase(context, attrs, defStyleAttr) {

    private var vIndicator: View? = null
    private var vIcon: ImageView? = null
    private var vHint: TextView? = null

    private var mAnim: Animation? = null

    private var mSound: SoundPool? = null
    private var mColor: Int = 0
    private var mState: PullState = PullState.NORMAL

    init {
        init(context, attrs)
    }

    override fun getContentHeight(): Int {
        // The first child is known only after onFinishInflate, so calling this earlier throws.
        return vIndicator!!.measuredHeight
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Only textColor is requested, so index 0 is that attribute, with gray when it is unset;
        // the array is recycled right after reading.
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.textColor))
        mColor = typedArray.getColor(0, Color.GRAY)
        typedArray.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The layout gives the header one child (the indicator) holding @android:id/icon and
        // @android:id/text1.
        vIndicator = getChildAt(0)
        vIcon = findViewById<View>(android.R.id.icon) as ImageView
        vHint = findViewById(android.R.id.text1)
        vHint!!.setTextColor(mColor)

        // One full turn every 150 ms, repeated until a later state clears it.
        mAnim = RotateAnimation(0f, 360f)
        mAnim!!.duration = 150
        mAnim!!.repeatCount = Animation.INFINITE
    }

    override fun onState(pullState: PullState) {
        when (pullState) {
            PullState.NORMAL   -> {
                vIcon!!.clearAnimation()
            }
            PullState.PULLING  -> {
                // The animation is cleared here only when coming back from READY.
                if (mState == PullState.READY) {
                    vIcon!!.clearAnimation()
                }
                vHint!!.text = "下拉刷新"
            }
            PullState.READY    -> {
                vIcon!!.clearAnimation()
                vHint!!.text = "松开刷新"
            }
            PullState.LOADING  -> {
                vIcon!!.clearAnimation()
                // Clearing before starting makes a repeated LOADING begin a fresh rotation.
                vIcon!!.startAnimation(mAnim)
                vHint!!.text = "正在刷新"
            }
            PullState.FAILURE  -> {
                vIcon!!.clearAnimation()
                vHint!!.text = "刷新失败"
            }
            else               -> {
            }
        }
        // The state is recorded after the switch, so the PULLING branch compares against the
        // previous state.
        this.mState = pullState
    }
}
