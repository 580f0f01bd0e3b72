/*
 * Wraps a list of listed items, which may be null, with a total count.
 */
package me.dradalin.framework.data

data class BeingSaleStyleData(
        val items: List<BeingSaleItem>?,
        val total: Int//总数
)
