/*
 * Groups state, countdown, type and a list of VipItem entries into one immutable record.
 */
package me.dradalin.framework.data

data class VipInfo(val state: Int,
                   val countdown: Long, val list: List<VipItem>, val type: Int)
