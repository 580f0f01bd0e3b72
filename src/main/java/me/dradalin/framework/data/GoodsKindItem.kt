/*
 * Pairs a url with a selection flag that starts false.
 */
package me.dradalin.framework.data

data class GoodsKindItem(val url: String, var isSelected: Boolean = false)
