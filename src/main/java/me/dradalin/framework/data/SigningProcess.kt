/*
 * One signing step with optional content and title, whose last flag can be changed after creation.
 */
package me.dradalin.framework.data

data class SigningProcess(
    val content: String?,
    val number: Int,
    val title: String?,
    var last: Boolean,
)
