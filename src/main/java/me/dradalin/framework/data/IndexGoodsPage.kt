/*
 * Adds to a data page a cart count that only this class can set.
 */
package me.dradalin.framework.data

class IndexGoodsPage<ItemType> : DataPage<ItemType>() {
    var cartNum: Int = 0
        private set

}
