/*
 * Starts the adapter's load-more when scrolling stops with the last item visible, the last scroll
 * went downward, and the caller's check allows it.
 */
package me.dradalin.framework.extenstion

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ezy.ui.recycleview.adapter.endless.EndlessAdapter

class LoadMoreScrollListener(private val canLoadMore: () -> Boolean, val adapter: EndlessAdapter): RecyclerView.OnScrollListener() {

    private var scrollingDown: Boolean = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Needs a StaggeredGridLayoutManager; any other layout manager makes this cast throw.
        val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val positions = layoutManager.findLastVisibleItemPositions(     // 最后一个位置
                IntArray(layoutManager.spanCount)
            )

            // Example: with 3 spans whose last visible positions are 17, 19 and 18 in 20 items,
            // the max is 19, the last index, so loading can start.
            if (positions.max() == layoutManager.itemCount -1 // last position
                && scrollingDown
                && canLoadMore()) {
                adapter.startLoadMore()
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        scrollingDown = dy > 0
    }
}
