/*
 * Per-ad details: platform and back flags as ints, plus optional strings.
 */
package com.common.adlibrary.model

data class AdExtra(
    val adPlat: Int,
    val isBack: Int,
    val extra: String?,
    val scene: String?,
    val transId: String?
)
