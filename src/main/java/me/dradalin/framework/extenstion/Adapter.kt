/*
 * Swaps a single-type adapter's items in place and redraws the whole list.
 */
package me.dradalin.framework.extenstion

import ezy.ui.recycleview.adapter.SingleTypeAdapter
import ezy.ui.recycleview.itemtype.databinding.BindingHolder

fun <T> SingleTypeAdapter<T, BindingHolder>.replaceItems(list: List<T>?) {
    // A null list keeps the current items.
    list ?: return

    val data = getItems()
    data.clear()
    data.addAll(list)
    notifyDataSetChanged()
}
