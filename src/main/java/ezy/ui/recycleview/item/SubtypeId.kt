package ezy.ui.recycleview.item

/** An item that says which of its kind's variants it is. */
interface SubtypeId {
    val subtypeId: Long
}
