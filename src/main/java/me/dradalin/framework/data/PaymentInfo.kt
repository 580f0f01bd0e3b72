/*
 * Holds the identifiers and credential for one payment, all non-null.
 */
package me.dradalin.framework.data

data class PaymentInfo(
        val id: String,
        val method: String,
        val credential: String,
        val orderId: String
)
