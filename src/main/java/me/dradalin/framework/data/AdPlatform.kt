/*
 * Pairs an ad id string with a numeric platform code.
 */
package me.dradalin.framework.data

data class AdPlatform(
        val adId: String,
        val adPlat: Int
)
