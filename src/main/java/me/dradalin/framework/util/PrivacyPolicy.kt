/*
 * Builds small JSON strings by plain interpolation and stores the privacy-policy consent flag in
 * SharedPreferences named after the package.
 */
package me.dradalin.framework.util

import android.app.Application
import android.content.Context

/**
 * Values are inserted unescaped, and a null value appears as the text null inside the quotes.
 */
fun jsonKeyValue(key: String, value: String?): String = "{\"key\":\"$key\", \"value\":\"$value\"}"
fun jsonIndexed(index: Int, key: String, value: String?, label: String = key): String = "{\"index\": $index, \"key\":\"$key\", \"value\":\"$value\", \"label\":\"$label\"}"

fun joinStrings(vararg items: String): String = items.joinToString(", ", "[", "]")

fun Context.isPrivacyPolicyAgreed(): Boolean {
    val sp = getSharedPreferences(packageName, Context.MODE_PRIVATE)
    return sp.getBoolean("isAgreedPrivacyPolicy", false)
}

fun Application.setPrivacyPolicyAgreed(state: Boolean) {
    val sp = getSharedPreferences(packageName, Context.MODE_PRIVATE)
    val editor = sp.edit()
    editor.putBoolean("isAgreedPrivacyPolicy", state)
    // apply updates memory at once and writes to disk in the background.
    editor.apply()
}
