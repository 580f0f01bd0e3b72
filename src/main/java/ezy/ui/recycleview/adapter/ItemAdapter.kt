package ezy.ui.recycleview.adapter

import androidx.recyclerview.widget.RecyclerView
import ezy.ui.recycleview.itemtype.ItemHolder

/** An adapter over a list of items, shown through ItemHolders. */
abstract class ItemAdapter<T, H : ItemHolder> : RecyclerView.Adapter<ItemHolder>() {
    val items: MutableList<T> = ArrayList()
}
