package ezy.ui.pullrefresh

import android.view.View
import android.widget.AbsListView
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

/** What PullRefreshLayout needs of its pullable list. */
interface IPull {
    /** At the top: a pull down starts a refresh. */
    fun isHeaderReady(): Boolean

    /** At the bottom: a pull up starts a load. */
    fun isFooterReady(): Boolean

    /** Moves the list with the pull (offsetY > 0 down for the header, < 0 up for the footer). */
    fun pullTo(isHeader: Boolean, offsetY: Float)
}

object PullWrapper {
    /** The pullable wrapper of a scrolling list view, or null for any other view. */
    fun wrap(child: View): IPull? = when (child) {
        is RecyclerView, is AbsListView, is ScrollView, is NestedScrollView -> object : IPull {
            override fun isHeaderReady() = !child.canScrollVertically(-1)
            override fun isFooterReady() = !child.canScrollVertically(1)
            override fun pullTo(isHeader: Boolean, offsetY: Float) {
                child.translationY = offsetY
            }
        }
        else -> null
    }
}
