/*
 * Wraps one list of strings held in the v6 field.
 */
package me.dradalin.framework.data

data class Picture(
        val v6: List<String>
)
