/*
 * Holds a resource type code and its URL string as plain data.
 */
package me.dradalin.framework.data

data class StartupPage(
    val resType: Int,
    val resUrl: String
)
