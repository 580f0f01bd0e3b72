/*
 * Holds a log id, an ad count, and optional platform entries.
 */
package me.dradalin.framework.data

import java.util.LinkedList

data class Ad(
        val logId: String,
        val adNum: Int,
        val items: LinkedList<AdPlatform>?

)
