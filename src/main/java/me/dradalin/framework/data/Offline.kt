/*
 * Holds offline data; only sceneId and offlineDays may be null.
 */
package me.dradalin.framework.data

data class Offline(
        val sceneId: String?,
        val gCoins: String,
        val desc: String,
        val offlineDays: String? = null
)
