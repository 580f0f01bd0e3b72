package ezy.ui.recycleview.itemtype.databinding

import androidx.databinding.ViewDataBinding
import ezy.ui.recycleview.itemtype.ItemHolder

/** A holder for a row laid out through data binding. */
open class BindingHolder(val binding: ViewDataBinding) : ItemHolder(binding.root)
