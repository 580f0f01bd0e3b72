/*
 * A frame layout that hosts an inflated layout containing a RecyclerView and scrolls it sideways
 * on its own. Attaching to the window posts the first message. Each handled message scrolls by
 * scrollAmount and posts the next one after scrollDelay, and detaching removes all pending
 * messages, which ends the loop. Move events are not dispatched, so the user cannot drag the list.
 */
package me.dradalin.framework.widget

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import me.dradalin.framework.R
import me.dradalin.framework.databinding.LayoutSmoothScrollBinding

class SmoothScrollLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val contentView by lazy { itemView.findViewById<View>(R.id.tv_content) as TextView }
    }

    /**
     * Holds the layout only weakly, so queued messages do not keep it alive; if it has been
     * collected, the message is dropped and the loop stops.
     */
    private class ScrollHandler(view: SmoothScrollLayout) : Handler() {
        private val viewRef = WeakReference(view)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            viewRef.get()?.scrollStep()
        }
    }

    private val scrollHandler = ScrollHandler(this)

    private val binding: LayoutSmoothScrollBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.layout_smooth_scroll, null, false
    );

    /**
     * Pixels moved per step; with the 10 ms delay below, this is about 5 px every 10 ms, or
     * roughly 500 px per second.
     */
    private var scrollAmount: Int = 5

    private var scrollDelay: Long = 10

    init {
        addView(binding.root, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    // 拦截滑动事件，不让用户手动滚动
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Masking strips the pointer-index bits, so multi-touch move events are matched too.
        val action = ev.action and MotionEvent.ACTION_MASK
        // Only moves are refused, so down, up and tap events still reach the children.
        if (action == MotionEvent.ACTION_MOVE) {
            return false
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun scrollStep() {
        binding.recyclerView.scrollBy(scrollAmount, 0)
        // Each step schedules the next, so the loop runs until its messages are removed.
        scrollHandler.sendEmptyMessageDelayed(0, scrollDelay)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The first step starts the loop once the layout is on screen.
        scrollHandler.sendEmptyMessageDelayed(0, scrollDelay)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A null token clears every pending message, which breaks the self-posting chain.
        scrollHandler.removeCallbacksAndMessages(null)
    }
}
