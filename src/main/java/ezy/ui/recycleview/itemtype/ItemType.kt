package ezy.ui.recycleview.itemtype

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ezy.ui.recycleview.itemtype.databinding.BindingHolder

/** A row's view holder. */
open class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

/** Fills a holder's views from one item. */
interface ItemHolderBinder<T, H : ItemHolder> {
    fun bind(holder: H, item: T)
}

/**
 * One kind of row: items of dataClass shown in layoutId through a holderClass holder (a
 * BindingHolder gets the layout's binding), filled by binder. viewType tells the kind apart.
 */
class ItemHolderProvider<T, H : ItemHolder>(
    private val holderClass: Class<H>,
    private val layoutId: Int,
    val dataClass: Class<T>,
    val viewType: Int,
    private val binder: ItemHolderBinder<T, H>
) {
    fun create(parent: ViewGroup): H {
        val inflater = LayoutInflater.from(parent.context)
        return if (BindingHolder::class.java.isAssignableFrom(holderClass)) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, parent, false)
            holderClass.getConstructor(ViewDataBinding::class.java).newInstance(binding)
        } else {
            holderClass.getConstructor(View::class.java).newInstance(inflater.inflate(layoutId, parent, false))
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun bind(holder: ItemHolder, item: Any?) = binder.bind(holder as H, item as T)
}

object ItemType {
    /** The row kind for dataClass items, laid out by layoutId, its view type viewType. */
    @JvmStatic
    fun <T, H : ItemHolder> of(holderClass: Class<H>, layoutId: Int, dataClass: Class<T>, viewType: Int,
                               binder: ItemHolderBinder<T, H>): ItemHolderProvider<T, H> =
        ItemHolderProvider(holderClass, layoutId, dataClass, viewType, binder)
}
