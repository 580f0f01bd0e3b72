package me.dradalin.framework.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var touchSlop = 0
    private var initialX = 0f
    private var initialY = 0f

    /**
     * Walks up the ancestors to the nearest ViewPager2, or null when there is none.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                val pt = v.parent
                v = if (pt is View) pt else null
            }
            return v as? ViewPager2
        }

    /**
     * Only the first child is checked for scrollability.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * To ensure this implementation works, we need to know if the child view can scroll in a
     * certain direction.
     *
     * @param orientation the direction of the swipe that we want to check (0 if checking for a
     * left to right swipe, 1 if checking for up to bottom)
     * @param delta the delta of the swipe that we want to check. Against the direction
     * @return true if the view can be scrolled in the specified direction, false otherwise.
     */
    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // The swipe delta has the opposite sign of the scroll direction. For example, a finger
        // moving right (+10) asks whether the child can scroll toward the start (-1).
        val direction = -delta.sign.toInt()
        return when (orientation) {
            // 0 and 1 match the horizontal and vertical orientation constants of ViewPager2 and
            // RecyclerView.
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleTouchEvent(ev)
        // This host never intercepts by itself. It only tells ancestors whether they may
        // intercept.
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Whenever an event is intercepted by the [NestedScrollableHost], decide whether the
     * parents may intercept the touch events.
     */
    private fun handleTouchEvent(ev: MotionEvent) {
        // With no ViewPager2 above this view, there is nothing to coordinate.
        val parentViewPager = parentViewPager ?: return
        val orientation = parentViewPager.orientation

        // Early return if child can't scroll in same direction as parent
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) return


        if (ev.action == MotionEvent.ACTION_DOWN) {
            initialX = ev.x
            initialY = ev.y
            // Blocks the pager at touch down, before the gesture's direction is known, so it
            // cannot take the swipe first.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            val dx = ev.x - initialX
            val dy = ev.y - initialY
            val isVpHorizontal = orientation == RecyclerView.HORIZONTAL

            // assuming ViewPager2 touch-slop is 2x touch-slop of child
            val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
            // For example, with touchSlop 8 and a horizontal pager, dx 20 scales to 10 and passes
            // the slop, while dx 14 scales to 7 and waits.
            val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // True when the dominant axis differs from the pager's axis.
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Gesture is parallel, query child if movement in that direction is possible
                    if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                        // Child can scroll, disallow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // Child cannot scroll, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }
}
