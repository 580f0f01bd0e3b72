/*
 * Serves as a pull-to-refresh header for the SmartRefreshLayout library, built as a vertical
 * LinearLayoutCompat. A weighted spacer pushes a looping Lottie animation and a status line to the
 * bottom of a header that is at least 120dp tall. The layout calls onStateChanged as the user
 * pulls and releases, and the status text follows the state. onFinish then shows a success or
 * failure message and holds it for 500 ms before the header retracts. The remaining callbacks are
 * left empty.
 */
package me.dradalin.framework.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Space
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import com.airbnb.lottie.LottieAnimationView
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.util.SmartUtil

import me.dradalin.framework.R

class CustomHeader @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), RefreshHeader {


    private val lottieView = LottieAnimationView(context)
    private val stateText: TextView = AppCompatTextView(context)

    init {

        val ta = context.obtainStyledAttributes(attrs, R.styleable.CustomHeader)
        // Falls back to grey when android:textColor is not set on the header.
        val textColor = ta.getColor(R.styleable.CustomHeader_android_textColor, 0xFF999999.toInt())
        ta.recycle()

        gravity = Gravity.CENTER
        this.orientation = VERTICAL

        lottieView.adjustViewBounds = true
        lottieView.setAnimation("anim/refresh.json")
        lottieView.loop(true)
        // Playback starts at construction and loops for the header's whole life, whatever the
        // refresh state is.
        lottieView.playAnimation()

        stateText.setTextColor(textColor)
        stateText.setTextSize(12f)

        val space = Space(context)
        // Zero height with weight 1 absorbs the extra space, so the icon and text stay at the
        // bottom as the header is pulled taller.
        addView(space, LayoutParams(1, 0, 1f))

        val lp1 = LayoutParams(SmartUtil.dp2px(25f), SmartUtil.dp2px(25f))
        lp1.bottomMargin = SmartUtil.dp2px(10f)
        addView(lottieView, lp1)
        addView(stateText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also {
            it.bottomMargin = SmartUtil.dp2px(20f)
        })
        // The 120dp minimum leaves the spacer room above the 25dp icon and the text with their
        // margins.
        minimumHeight = SmartUtil.dp2px(120f)
    }

    override fun isSupportHorizontalDrag(): Boolean = false

    /**
     * Colour hints from the refresh layout are ignored; use setTextColor to restyle the status
     * text.
     */
    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun getView(): CustomHeader = this

    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        if (success) {
            stateText.text = "刷新完成"
        } else {
            stateText.text = "刷新失败"
        }
        // The layout keeps the header open for this many milliseconds, so the finish message stays
        // visible.
        return 500//延迟500毫秒之后再弹回
    }

    /**
     * Scale style resizes the header with the pull distance, which the weighted spacer absorbs.
     */
    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Scale

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {}

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, extendHeight: Int) {
    }

    override fun onStartAnimator(layout: RefreshLayout, height: Int, maxDragHeight: Int) {}

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onHorizontalDrag(percent: Float, offset: Int, extendHeight: Int) {
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            // None and PullDownToRefresh show the same pull prompt, so the text resets once a
            // finished header closes.
            RefreshState.None -> stateText.text = "下拉开始刷新"
            RefreshState.PullDownToRefresh -> stateText.text = "下拉开始刷新"
            RefreshState.ReleaseToRefresh -> stateText.text = "释放立即刷新"
            // States not listed, such as the finish states, keep the current text, so onFinish's
            // message is not overwritten.
            RefreshState.Refreshing -> stateText.text = "正在刷新"
            else -> {
            }
        }
    }

    fun setTextColor(color: Int) {
        stateText.setTextColor(color)
    }
}
