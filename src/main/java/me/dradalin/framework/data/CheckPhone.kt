/*
 * Carries a phone check result: a bind flag and a user id.
 */
package me.dradalin.framework.data

data class CheckPhone(
    val bindState: Boolean,
    val userId: String
)
