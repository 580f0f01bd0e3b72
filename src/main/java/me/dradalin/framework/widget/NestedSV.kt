package me.dradalin.framework.widget

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

/**
 * A NestedScrollView that, after the superclass handles onScrollChanged, passes each change to
 * every listener in a private list.
 */
class NestedSV @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * Called in insertion order, with this view as the source.
     */
    private val listeners = mutableListOf<OnScrollChangeListener>()

    override fun onScrollChanged(left: Int, top: Int, oldLeft: Int, oldTop: Int) {
        super.onScrollChanged(left, top, oldLeft, oldTop)

        if (listeners.isNotEmpty()) {
            listeners.forEach {
                it.onScrollChange(this,left, top, oldLeft, oldTop)
            }
        }
    }

}
