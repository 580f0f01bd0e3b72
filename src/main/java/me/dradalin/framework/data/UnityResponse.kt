/*
 * Pairs a url string with its respones text as immutable data.
 */
package me.dradalin.framework.data

data class UnityResponse(
        val url: String,
        val respones: String
)
