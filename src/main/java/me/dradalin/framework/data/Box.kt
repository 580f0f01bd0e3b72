/*
 * Pairs an identified, named entry with a float progress value.
 */
package me.dradalin.framework.data

data class Box(
        val id: String,
        val name: String,
        val progress: Float)
