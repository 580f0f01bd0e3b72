/*
 * Finds, for each item, the first provider whose dataClass accepts it and uses that provider's
 * viewType. onCreateViewHolder then finds the provider again by that viewType.
 */
package ezy.ui.recycleview.adapter

import android.view.ViewGroup
import ezy.ui.recycleview.itemtype.ItemHolder
import ezy.ui.recycleview.itemtype.ItemHolderProvider

/** Each item shown the way the provider for its class gives. */
open class MultiTypeAdapter(private vararg val providers: ItemHolderProvider<*, *>) : ItemAdapter<Any, ItemHolder>() {
    /**
     * When classes overlap, the earlier provider wins; an item that no provider accepts makes
     * first throw NoSuchElementException.
     */
    private fun providerOf(item: Any) = providers.first { it.dataClass.isInstance(item) }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = providerOf(items[position]).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        providers.first { it.viewType == viewType }.create(parent)

    override fun onBindViewHolder(holder: ItemHolder, position: Int) =
        providerOf(items[position]).bind(holder, items[position])
}
