/*
 * Container that turns vertical drags on its pullable child into pull-to-refresh at the top and
 * load-more at the bottom. Touches enter through dispatchTouchEvent, which measures the drag from
 * a start point and feeds onPulling. onPulling moves the header or footer through pullTo and
 * drives onState, which notifies the indicator and the listener, and onPulled settles a released
 * drag. Animated moves go through startScrollTo and the Scroller, which computeScroll replays into
 * pullTo. mState, mIsHeader and mOffsetY are shared by all of these paths, and mIsHeader decides
 * which indicator receives each call.
 */
package ezy.ui.pullrefresh

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.Scroller

/**
 * 下拉刷新和上拉加载布局
 *
 * 子视图中的PullHeaderBase、PullFooterBase以及可拉动的列表控件会在添加时被自动识别。
 *
 * 使用：
 * vPullRefresh.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
 *     override fun onRefresh() { ... vPullRefresh.finish() }
 *     override fun onLoadMore(index: Int) { ... vPullRefresh.finish() }
 * })
 *
 * // 加载失败时可调用此函数
 * vPullRefresh.failure()
 *
 * // 加载成功时可调用此函数
 * vPullRefresh.finish()
 */
class PullRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle) {

    /**
     * The first added child that PullWrapper.wrap accepts; it is set in addView.
     */
    protected var vPull: View? = null
    protected var vHeader: PullHeaderBase? = null
    protected var vFooter: PullFooterBase? = null

    /**
     * 是否正在进行拖动中
     */
    private var mIsPulling: Boolean = false

    /**
     * 当前正在 下拉刷新或上拉加载
     */
    private var mIsHeader = true

    /**
     * 滑动的起始位置
     */
    internal var mStartX: Float = 0.toFloat()
    /**
     * A value of -1 marks "no start point"; it is set on UP or CANCEL, so the next MOVE records a
     * fresh start when a pull can begin.
     */
    private var mStartY: Float = 0.toFloat()

    private var mTouchSlop: Int = 0
    private var mScroller: Scroller? = null
    private var mRefreshListener: OnRefreshListener? = null
    /**
     * One state shared by both directions; mIsHeader says whether it belongs to the header or the
     * footer.
     */
    private var mState = PullState.NORMAL

    /**
     * 是否开启刷新功能 默认true
     */
    private var mIsRefreshEnabled = true
    /**
     * 是否开启加载更多 默认false
     */
    private var mIsLoadMoreEnabled: Boolean = false
    /**
     * 是否自动加载更多 默认false
     */
    private var mIsAutoLoadMore: Boolean = false
    /**
     * The current translation: positive for the header, negative for the footer, and 0 at rest.
     */
    private var mOffsetY: Float = 0.toFloat()
    /**
     * 当前列表是否有更多数据 默认false
     */
    private var mHasMoreData = false

    /**
     * While this is null, dispatchTouchEvent passes every touch straight through.
     */
    protected var mPull: IPull? = null

    /**
     * 当前加载的页数 从1开始
     */
    private var mPage = 1

    /**
     * @return boolean 返回true表示可以上拉，false不可以上拉
     */
    private val isFooterReady: Boolean
        get() = mIsLoadMoreEnabled && mState != PullState.LOADING && vFooter != null && mPull != null && mPull!!.isFooterReady()

    /**
     * @return boolean 返回true表示可以下拉，false不可以下拉
     */
    private val isHeaderReady: Boolean
        get() = mIsRefreshEnabled && mState != PullState.LOADING && vHeader != null && mPull != null && mPull!!.isHeaderReady()

    init {
        init(context)
    }

    /**
     * 是否自动加载更多
     */
    fun setIsAutoLoadMore(value: Boolean) {
        mIsAutoLoadMore = value
    }

    /**
     * 目前加载的数据是否有更多数据
     *
     * @param value
     */
    fun setHasMoreData(value: Boolean) {
        mHasMoreData = value
    }

    private fun init(context: Context) {
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
        mScroller = Scroller(context, AccelerateDecelerateInterpolator())
    }

    override fun computeScroll() {
        // Each frame jumps to the scroller's current Y and asks for another frame until the scroll
        // finishes.
        if (!mScroller!!.isFinished && mScroller!!.computeScrollOffset()) {
            pullTo(mScroller!!.currY.toFloat())
            postInvalidateOnAnimation()
        }
        super.computeScroll()
    }

    private fun autoLoadMore() {
        Log.w("ezy", "autoLoadMore, mIsAutoLoadMore = " + mIsAutoLoadMore + ", isFooterReady = " + isFooterReady)
        if (mIsAutoLoadMore && isFooterReady) {
            loadMore()
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // Only the first child that can be wrapped becomes the pull target; likewise only the
        // first header and the first footer are kept.
        if (mPull == null) {
            mPull = PullWrapper.wrap(child)
            if (mPull != null) {
                vPull = child
            }
        }
        if (vHeader == null && child is PullHeaderBase) {
            vHeader = child
        } else if (vFooter == null && child is PullFooterBase) {
            vFooter = child
        }
        super.addView(child, index, params)
    }

    /**
     * 是否开启刷新功能 默认true
     */
    fun setIsRefreshEnabled(mIsRefreshEnabled: Boolean) {
        this.mIsRefreshEnabled = mIsRefreshEnabled
    }

    /**
     * 是否开启加载更多（默认false）
     */
    fun setIsLoadMoreEnabled(mIsLoadMoreEnabled: Boolean) {
        this.mIsLoadMoreEnabled = mIsLoadMoreEnabled
    }

    private fun startScrollTo(endY: Float) {
        val dy = endY - mOffsetY
        // The duration tracks the distance in pixels, clamped to 300–600 ms: 120 px gives 300 ms,
        // 450 px gives 450 ms, and 800 px gives 600 ms.
        val duration = Math.max(300, Math.min(600, Math.abs(dy).toInt()))
        mScroller!!.startScroll(0, mOffsetY.toInt(), 0, dy.toInt(), duration)
        postInvalidate()
    }

    /**
     * 滚动到Y
     */
    private fun pullTo(y: Float) {
        mOffsetY = y
        when {
            // Translation is applied only when the sign matches the direction, so the header never
            // moves above its resting place; mPull still receives the value.
            mIsHeader && vHeader != null && y >= 0 -> vHeader!!.translationY = mOffsetY
            !mIsHeader && vFooter != null && y <= 0 -> vFooter!!.translationY = mOffsetY
        }
        if (mPull != null) mPull?.pullTo(mIsHeader, mOffsetY)
    }

    /**
     * 拖动中
     *
     * @param delta >0 向下拉伸 <0 向上拉伸
     */
    private fun onPulling(delta: Float) {
        Log.w("ezy", "isPulling = true, isHeader = " + mIsHeader + ", delta = " + delta + ", state = " + mState)
        // The cast throws if the indicator for this direction is absent; the drag paths reach here
        // only after isHeaderReady or isFooterReady has confirmed it exists.
        val indicator = (if (mIsHeader) vHeader else vFooter) as IPullIndicator
        val direct = (if (mIsHeader) 1 else -1).toFloat()
        // The drag is capped at the indicator's maximum height and signed by direction. For
        // example, a header with a maximum of 200 and a drag of 250 gives an offset of 200, and a
        // footer drag of -80 gives -80.
        pullTo(Math.abs(delta).coerceAtMost(indicator.getMaxHeight().toFloat()) * direct)
        // Scale is the offset relative to the content height: an offset of 150 with a content
        // height of 100 gives 1.5.
        indicator.onPulling(Math.abs(mOffsetY / indicator.getContentHeight()))

        if (mState != PullState.LOADING) {
            // READY once the whole content is shown: with a content height of 100, a footer offset
            // of -120 gives 120 ≥ 100, so the state is READY.
            onState(if (direct * mOffsetY >= indicator.getContentHeight()) {
                PullState.READY
            } else {
                PullState.PULLING
            })
        }
    }

    /**
     * 拖动结束
     */
    private fun onPulled() {
        Log.w("ezy", "onPulled, isHeader = " + mIsHeader + ", state = " + mState)
        if (mState == PullState.READY) {
            // 上拉时没有更多数据，不进入加载状态
            if (!mIsHeader && !mHasMoreData) {
                onState(PullState.NORMAL)
                return
            }
            onState(PullState.LOADING)
        } else if (mState == PullState.LOADING) {
            onReset()
        } else {
            onState(PullState.NORMAL)
        }
    }

    /**
     * 状态改变
     */
    private fun onState(state: PullState) {
        // Repeating the current state is ignored, so the indicator and the listener fire once per
        // change.
        if (mState == state) return
        val lastState = mState
        mState = state
        val indicator = (if (mIsHeader) vHeader else vFooter) as IPullIndicator
        indicator.onState(state)
        when (state) {
            PullState.NORMAL,
            PullState.FAILURE -> {
                // When leaving LOADING, the indicator stays in view for one second so its final
                // state can be seen, and then slides back.
                if (PullState.LOADING == lastState) postDelayed({ onReset() }, 1000) else onReset()
            }
            PullState.LOADING -> {
                // Without a listener, LOADING lasts until finish or failure is called.
                if (mRefreshListener == null) return
                if (mIsHeader) {
                    // A refresh resets the page to 1 and a load-more increments it before the
                    // call, so the first onLoadMore after a refresh receives 2.
                    mPage = 1
                    mRefreshListener!!.onRefresh()
                } else {
                    mPage++
                    mRefreshListener!!.onLoadMore(mPage)
                }
            }
            else -> {
            }
        }
    }

    /**
     * 重置状态
     */
    private fun onReset() {
        // At rest there is nothing to animate, so refresh() or loadMore() called from code does
        // not reveal the indicator.
        if (mOffsetY == 0f) return
        if (mState == PullState.LOADING) {
            // The loading position is the content height below the top for the header, or the same
            // height above the bottom for the footer.
            val contentHeight = if (mIsHeader) vHeader!!.getContentHeight() else -vFooter!!.getContentHeight()
            startScrollTo(contentHeight.toFloat())
        } else {
            startScrollTo(0f)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // While loading, drags are ignored and every touch goes to the children.
        if (mPull == null || !isEnabled || mState == PullState.LOADING) return super.dispatchTouchEvent(ev)
        if ((mStartY == -1f || ev.action == MotionEvent.ACTION_DOWN) && (isHeaderReady || isFooterReady)) {
            mStartX = ev.rawX
            mStartY = ev.rawY
        }
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                val dx = (ev.rawX - mStartX).toInt()
                val dy = (ev.rawY - mStartY).toInt()
                // Mostly horizontal moves are passed to the children unless a pull is already
                // under way, in which case they are consumed.
                if (Math.abs(dx) > Math.abs(dy)) {
                    return if (mIsPulling) true else super.dispatchTouchEvent(ev)
                } else if (dy > 0 && isHeaderReady) { // 下拉
                    // Switching direction mid-gesture first sends the other indicator back.
                    if (!mIsHeader) onReset()
                    // Stopping any running return animation lets the drag continue from the
                    // current offset.
                    mScroller!!.abortAnimation()
                    mIsPulling = true
                    mIsHeader = true
                    // dy is measured from the start point, not from the last event, so the offset
                    // follows the total finger travel.
                    onPulling(dy * OFFSET_RADIO)
                    return true
                } else if (dy < 0 && isFooterReady) { // 上拉
                    if (mIsHeader) onReset()
                    mScroller!!.abortAnimation()
                    mIsPulling = true
                    mIsHeader = false
                    onPulling(dy * OFFSET_RADIO)
                    return true
                } else {
                    // Back above the start point: a pull under way returns to rest.
                    if (mIsPulling) { onPulling(0f); onPulled() }
                    mIsPulling = false
                    return super.dispatchTouchEvent(ev)
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                mStartY = -1f
                if (mIsPulling) {
                    mIsPulling = false
                    onPulled()
                    return true
                }
            }
            // A new gesture always starts out not pulling.
            MotionEvent.ACTION_DOWN   -> mIsPulling = false
            else                      -> Log.w("ezy", "default $ev")
        }

        // Once pulling, events are consumed and the child no longer sees them.
        return if (mIsPulling) true else super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Claiming DOWN makes this layout the touch target when no child takes the gesture, so the
        // following MOVE events still reach it.
        if (isEnabled && mPull != null && event.action == MotionEvent.ACTION_DOWN) return true
        return if (mIsPulling) true else super.onTouchEvent(event)
    }

    /**
     * 设置刷新监听器
     */
    fun setOnRefreshListener(listener: OnRefreshListener) {
        this.mRefreshListener = listener
    }

    /**
     * 触发下拉刷新
     */
    fun refresh() {
        // Only the direction is set; the offset is left as it is.
        if (mIsRefreshEnabled && mState != PullState.LOADING) {
            mIsHeader = true
            onState(PullState.LOADING)
        }
    }

    /**
     * 触发上拉加载更多
     */
    fun loadMore() {
        // Unlike refresh, this also requires mHasMoreData.
        if (mIsLoadMoreEnabled && mState != PullState.LOADING && mHasMoreData) {
            mIsHeader = false
            onState(PullState.LOADING)
        }
    }

    /**
     * 停止刷新
     */
    fun finish() {
        // Acts only during LOADING; otherwise the call does nothing.
        if (mState == PullState.LOADING) {
            onState(PullState.NORMAL)
        }
    }

    /**
     * 加载失败时调用此方法
     */
    fun failure() {
        if (mState == PullState.LOADING) {
            onState(PullState.FAILURE)
        }
    }

    /**
     * The header is placed just above the top edge and the footer just below the bottom edge, both
     * outside the visible area; pullTo's translation brings them into view. For example, with a
     * height of 800 and a 60 px footer, the footer sits at 800–860, and an offset of -60 shows it
     * fully.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        val height = height
        if (vHeader != null) {
            val itemView = vHeader
            val left = itemView!!.left
            val top = -itemView.measuredHeight
            itemView.layout(left, top, itemView.right, 0)
        }
        if (vFooter != null) {
            val itemView = vFooter
            val left = itemView!!.left
            val right = itemView.right
            itemView.layout(left, height, right, height + itemView.measuredHeight)
        }
    }

    /**
     * 刷新监听器
     */
    interface OnRefreshListener {
        /**
         * 下拉刷新
         */
        fun onRefresh()

        /**
         * 上拉加载更多
         */
        fun onLoadMore(index: Int)
    }

    companion object {
        /**
         * 偏移量倍数 可调节拖动时滑动的阻尼
         */
        private const val OFFSET_RADIO = 1.0f
    }
}
