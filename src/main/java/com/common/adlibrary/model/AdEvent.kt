/*
 * Pairs a method name with optional extra ad details.
 */
package com.common.adlibrary.model

data class AdEvent(
    val methodName: String,
    val extra: AdExtra?
)
