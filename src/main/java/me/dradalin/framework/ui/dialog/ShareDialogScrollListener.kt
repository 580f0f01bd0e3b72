/*
 * Once the share list stops scrolling, marks the first fully visible item as selected and clears
 * every other item, then refreshes the whole adapter.
 */
package me.dradalin.framework.ui.dialog

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import me.dradalin.framework.data.CommonShareItem

/**
 * Both lateinit fields must be assigned before the listener fires.
 */
class ShareDialogScrollListener(private val dialog: ShareDialog) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager = dialog.binding.shareList.layoutManager
            if (layoutManager != null) {
                // The cast requires a LinearLayoutManager. If no item is fully visible, the call
                // returns -1, so every item ends up unselected.
                val position = (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                // Every adapter item must be a CommonShareItem for this cast to hold.
                dialog.adapter.items.forEachIndexed { index, item ->
                    (item as CommonShareItem).isSelected = index == position
                }
                dialog.adapter.notifyDataSetChanged()
            }
        }
    }
}
