/*
 * ViewPager whose swipe paging stays off until setScroll(true). While it is off, both touch
 * handlers return false without calling ViewPager, so the pager neither intercepts nor consumes
 * swipes.
 */
package me.dradalin.framework.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NoScrollViewPager : ViewPager {

    private var scrollEnabled = false

    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet): super(context, attrs)

    fun setScroll(scroll: Boolean) {
        scrollEnabled = scroll
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return scrollEnabled && super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return scrollEnabled && super.onInterceptTouchEvent(event)
    }


}
