/*
 * Groups sale style data with stylist base info, which may be null.
 */
package me.dradalin.framework.data

data class StylistData(
        val beingSaleStyleData: BeingSaleStyleData,
        val stylistBaseInfo: StylistBaseInfo?
)
