/*
 * Pairs a payment state code with its non-null PaymentInfo.
 */
package me.dradalin.framework.data

data class Payment(
        val state: Int,
        val paymentInfo: PaymentInfo
)
