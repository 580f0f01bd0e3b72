/*
 * Sends every row through one provider: a single view type, holders made by provider.create and
 * filled by provider.bind with the item at that position.
 */
package ezy.ui.recycleview.adapter

import android.view.ViewGroup
import ezy.ui.recycleview.itemtype.ItemHolder
import ezy.ui.recycleview.itemtype.ItemHolderProvider

/** Every item shown the one way the provider gives. */
open class SingleTypeAdapter<T, H : ItemHolder>(private val provider: ItemHolderProvider<T, H>) : ItemAdapter<T, H>() {
    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = provider.viewType

    /**
     * viewType can be ignored because every row has the provider's one type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder = provider.create(parent)

    override fun onBindViewHolder(holder: ItemHolder, position: Int) = provider.bind(holder, items[position])
}
