/*
 * Holds isEntity and num, both stored as non-null integers.
 */
package me.dradalin.framework.data

data class Print (
        val isEntity: Int,
        val num: Int
)
