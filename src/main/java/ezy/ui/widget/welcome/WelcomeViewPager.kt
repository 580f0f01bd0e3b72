/*
 * Pages through a welcome sequence automatically: start posts an advance after 2500 ms, and each
 * selected page posts the next one, so the pager keeps stepping forward. While the user scrolls,
 * the optional welcomeButton fades in across the second half of the swipe to the last page and
 * stays fully shown there. Page changes animate over a fixed 500 ms because ViewPager's internal
 * scroller is swapped through reflection.
 */
package ezy.ui.widget.welcome

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

class WelcomeViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : ViewPager(context, attrs) {

    /**
     * 进入按钮
     */
    var welcomeButton: View? = null

    fun start() {
        postNext()
    }

    private val onPageChangeListener = object : SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            val adapter = this@WelcomeViewPager.adapter
            if(adapter != null && position < adapter.count) {
                postNext()
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            welcomeButton?.run {
                this@WelcomeViewPager.adapter?.run {
                    // 已在最后一页，直接显示按钮
                    if(position == count - 1) {
                        visibility = View.VISIBLE
                        alpha = 1f
                    } else {
                        // 处理最后1+半页的显示
                        if(position == count - 2 && positionOffset > 0.5f) {
                            visibility = View.VISIBLE
                            // Maps offsets from 0.5 to 1 onto alpha from 0 to 1; for example, an
                            // offset of 0.75 gives 0.5.
                            alpha = (positionOffset - 0.5f) / 0.5f
                        } else {
                            visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    init {
        setDuration(500)
        addOnPageChangeListener(onPageChangeListener)
    }

    private val runnable = Runnable {
        adapter?.run {
            if(currentItem < count)
                setCurrentItem(currentItem + 1, true)
        }
    }

    private fun postNext() {
        // Removing first keeps at most one advance pending, whether the call comes from start or
        // from a page selection.
        removeCallbacks(runnable)
        postDelayed(runnable, 2500L)
    }

    private class FixedSpeedScroller(context: Context, interpolator: Interpolator, duration: Int)
        :Scroller(context, interpolator) {
        private var mDuration = 450

        init {
            mDuration = duration
        }

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            // The requested duration is replaced, so every scroll started here takes mDuration
            // regardless of distance.
            super.startScroll(startX, startY, dx, dy, mDuration)
        }
    }

    // 通过反射替换 ViewPager 的 Scroller，以固定翻页时长
    private fun setDuration(duration: Int) {
        try {
            val scroller = FixedSpeedScroller(context, LinearInterpolator(), duration)
            val field = ViewPager::class.java.getDeclaredField("mScroller").apply {
                isAccessible = true
            }
            // If the private field cannot be found or set, the exception is printed and the
            // default scroller stays in place.
            field.set(this, scroller)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
