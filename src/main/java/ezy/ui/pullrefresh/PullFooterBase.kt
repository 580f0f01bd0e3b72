/*
 * Base footer that reports its own measured height as both the content height and the maximum pull
 * height, and ignores pull progress, leaving onState to subclasses.
 */
package ezy.ui.pullrefresh

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class PullFooterBase @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), IPullIndicator {

    override fun getContentHeight(): Int {
        return measuredHeight
    }

    override fun getMaxHeight(): Int {
        return measuredHeight
    }

    override fun onPulling(scale: Float) {

    }
}
