/*
 * Makes a header and a list scroll as one. onFinishInflate takes the inner container's first child
 * as topView and its second as contentContainer. onNestedPreScroll lets this view consume upward
 * scrolls until topView is scrolled away. fling records a downward fling's velocity, and the
 * scroll listener accumulates totalDy while it runs. When scrollY reaches topView's height,
 * continueFling converts the unused fling distance back into a velocity and flings the
 * RecyclerView found in contentContainer.
 */
package me.dradalin.framework.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.elvishew.xlog.XLog

import me.dradalin.framework.util.FlingScroller

class MyNestedScrollView : NestedScrollView {
    companion object {
        private const val TAG = "---------滑动嵌套 MyNestedScrollView"
    }

    private var topView: View? = null
    private var contentContainer: ViewGroup? = null
    private var flingHelper: FlingScroller? = null

    /**
     * Distance scrolled since the current fling began; the listener resets it on the first scroll
     * change after fling.
     */
    var totalDy:Int = 0
    var isRecyclerViewStartFling:Boolean = false

    /**
     * Velocity of the last downward fling; 0 means there is nothing to hand on.
     */
    private var pendingFlingVelocity = 0

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        init()
    }

    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(context, attr, defStyleAttr) {
        init()
    }

    private fun init() {
        flingHelper = FlingScroller(context)
        this.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            XLog.d("$TAG setOnScrollChangeListener scrollY:$scrollY, topView?.measuredHeight:${topView?.measuredHeight}")
            // The external callback runs before the internal fling bookkeeping.
            scrollCallback?.onScrolled(v, scrollX, scrollY, oldScrollX, oldScrollY)
            if (isRecyclerViewStartFling) {
                totalDy = 0
                isRecyclerViewStartFling = false
            }
            if (scrollY == 0) {
                XLog.d("TOP SCROLL")
            }
            // topView fully scrolled away; with no topView, the Int-to-null comparison is false
            // and nothing is handed on.
            if (scrollY == topView?.measuredHeight) {
                XLog.d("$TAG BOTTOM SCROLL v.getMeasuredHeight() = ${v.measuredHeight}")
                continueFling()
            }
            totalDy += (scrollY - oldScrollY)
        })
    }

    /**
     * Hands the remaining fling distance over to the inner RecyclerView once the top view is scrolled away.
     */
    private fun continueFling() {
        if (pendingFlingVelocity != 0) {
            val flingDistance = flingHelper!!.getFlingDistance(pendingFlingVelocity)
            // Example: if the fling would travel 3000 px and 1200 px were used by this view, the
            // remaining 1800 px is turned into a velocity for the RecyclerView.
            if (flingDistance > totalDy) {
                val toRecyclerViewFlingVelocity =
                        flingHelper!!.getFlingVelocity(flingDistance - totalDy)
                flingRecyclerView(toRecyclerViewFlingVelocity)
            }
        }
        // Cleared even when nothing was flung, so a later arrival at this position without a new
        // fling hands nothing on.
        totalDy = 0
        pendingFlingVelocity = 0
    }

    private fun flingRecyclerView(velocity: Int) {
        val contentContainerLocal = contentContainer
        if (contentContainerLocal != null) {
            if (contentContainerLocal is RecyclerView) {
                contentContainerLocal.fling(0, velocity)
            } else {
                // The container is searched again on every call.
                val rv = findRecyclerView(contentContainer!!)
                rv?.fling(0, velocity)
            }
        }
    }

    /**
     * Depth-first in child order; returns the first RecyclerView found, or null when there is
     * none.
     */
    private fun findRecyclerView(viewGroup: ViewGroup): RecyclerView? {
        val childCount = viewGroup.childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val childAt = viewGroup.getChildAt(i)
                if (childAt is RecyclerView) {
                    return childAt
                } else if (childAt is ViewGroup) {
                    val recyclerView = findRecyclerView(childAt)
                    if (recyclerView != null) {
                        return recyclerView
                    }
                }
            }
        }
        return null
    }


    override fun fling(velocityY: Int) {
        super.fling(velocityY)
        // Flings toward the top (velocity 0 or below) clear any pending hand-off.
        if (velocityY <= 0){
            pendingFlingVelocity = 0
            return
        }
        isRecyclerViewStartFling = true
        pendingFlingVelocity = velocityY
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Requires a single ViewGroup child with at least two children, the second a ViewGroup;
        // any other layout makes these casts throw.
        topView = (getChildAt(0) as ViewGroup).getChildAt(0)
        contentContainer = (getChildAt(0) as ViewGroup).getChildAt(1) as ViewGroup
    }
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // A positive dy moves content upward. While topView is still visible, this view takes the
        // whole dy and scrollBy clamps any overshoot; otherwise consumed is left alone and the
        // inner view scrolls itself.
        if (dy > 0 && scrollY < (topView?.measuredHeight ?: 0)) {
            scrollBy(0, dy)
            consumed[1] = dy
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    interface ScrollCallback {
        fun onScrolled(
                view: View,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
        )
    }

    private var scrollCallback: ScrollCallback? = null

    /**
     * Only one callback is kept; a new call replaces the previous one.
     */
    fun setScrollListener(callBack: ScrollCallback) {
        scrollCallback = callBack
    }
}
