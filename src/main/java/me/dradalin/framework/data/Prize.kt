/*
 * Immutable prize record with a type code, text amount and quantity, and optional titles.
 */
package me.dradalin.framework.data

data class Prize(
    val prizeType: Int,
    val amount: String,
    val title: String?,
    val itemTitle: String?,
    val quantity: String,
)
