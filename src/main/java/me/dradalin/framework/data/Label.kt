/*
 * Pairs a numeric label id with an optional display name.
 */
package me.dradalin.framework.data

data class Label(
    val labelId: Int,
    val labelName: String?
)
