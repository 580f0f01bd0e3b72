package me.dradalin.framework.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Space
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import com.airbnb.lottie.LottieAnimationView
import com.scwang.smartrefresh.layout.a.g
import com.scwang.smartrefresh.layout.a.i
import com.scwang.smartrefresh.layout.a.j
import com.scwang.smartrefresh.layout.c.b
import com.scwang.smartrefresh.layout.constant.RefreshState

import me.dradalin.framework.R

/**
 * Vertical column: a weighted spacer pushes the animation and the state text to the bottom edge,
 * so they show first as the header is pulled open.
 */
class CustomHeader @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), g {


    private val lottieView = LottieAnimationView(context)
    private val stateText: TextView = AppCompatTextView(context)

    init {

        val ta = context.obtainStyledAttributes(attrs, R.styleable.CustomHeader)
        // Falls back to grey when android:textColor is not set.
        val textColor = ta.getColor(R.styleable.CustomHeader_android_textColor, 0xFF999999.toInt())
        ta.recycle()

        gravity = Gravity.CENTER
        this.orientation = VERTICAL

        lottieView.adjustViewBounds = true
        lottieView.setAnimation("anim/refresh.json")
        lottieView.b(true)
        lottieView.a()

        stateText.setTextColor(textColor)
        stateText.setTextSize(12f)

        val space = Space(context)
        // Height 0 with weight 1 takes all the remaining height.
        addView(space, LayoutParams(1, 0, 1f))

        val lp1 = LayoutParams(b.a(25f), b.a(25f))
        lp1.bottomMargin = b.a(10f)
        addView(lottieView, lp1)
        addView(stateText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also {
            it.bottomMargin = b.a(20f)
        })
        minimumHeight = b.a(120f)
    }

    override fun f(): Boolean = false

    /**
     * Colors from the refresh layout are ignored; text color comes only from the attribute or
     * setTextColor.
     */
    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun getView(): CustomHeader = this

    override fun a(layout: j, success: Boolean): Int {
        if (success) {
            // Set before returning so the result text is visible during the delay.
            stateText.text = "刷新完成"
        } else {
            stateText.text = "刷新失败"
        }
        return 500//延迟500毫秒之后再弹回
    }

    override fun getSpinnerStyle(): com.scwang.smartrefresh.layout.constant.b = com.scwang.smartrefresh.layout.constant.b.b

    override fun a(kernel: i, height: Int, maxDragHeight: Int) {}

    override fun a(isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, extendHeight: Int) {
    }

    override fun b(layout: j, height: Int, maxDragHeight: Int) {}

    override fun a(refreshLayout: j, height: Int, maxDragHeight: Int) {
    }

    override fun a(percent: Float, offset: Int, extendHeight: Int) {
    }

    /**
     * Other states keep the previous text, e.g. the result message after a refresh completes.
     */
    override fun a(refreshLayout: j, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            RefreshState.None -> stateText.text = "下拉开始刷新"
            RefreshState.PullDownToRefresh -> stateText.text = "下拉开始刷新"
            RefreshState.ReleaseToRefresh -> stateText.text = "释放立即刷新"
            RefreshState.Refreshing -> stateText.text = "正在刷新"
            else -> {
            }
        }
    }

    fun setTextColor(color: Int) {
        stateText.setTextColor(color)
    }
}
