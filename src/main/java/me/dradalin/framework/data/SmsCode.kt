/*
 * Wraps a single SMS code held as a non-null string.
 */
package me.dradalin.framework.data

data class SmsCode(
    val code: String
)
