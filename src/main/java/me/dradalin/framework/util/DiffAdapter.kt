/*
 * Replaces an adapter's items with a new list, running a diff only when the sizes match.
 */
package me.dradalin.framework.util

import androidx.recyclerview.widget.DiffUtil
import ezy.ui.recycleview.adapter.ItemAdapter

fun <T> ItemAdapter<T, *>.update(new: List<T>, compare: (T, T) -> Boolean) {
    // A size change skips the diff and redraws everything.
    if (items.size != new.size) {
        items.clear()
        items.addAll(new)
        notifyDataSetChanged()
        return
    }

    DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = compare(items[oldItemPosition], new[newItemPosition])
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = items[oldItemPosition] == new[newItemPosition]
        override fun getOldListSize() = items.size
        override fun getNewListSize() = new.size
    }).dispatchUpdatesTo(this)

    // Items are replaced only after the diff, since the callback reads the old entries from items
    // while the diff is computed.
    items.clear()
    items.addAll(new)
}
