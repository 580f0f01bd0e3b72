/*
 * Holds stylist figures as strings; avatar, historyIncome and yesterdayIncome alone may be null.
 */
package me.dradalin.framework.data

data class StylistBaseInfo(
        val avatar: String? ,
        val historyIncome: String?,
        val signingDate: String,
        val totalSaleStyle: String,
        val yesterdayIncome: String?,
        val yesterdaySaleStyle: String
)
