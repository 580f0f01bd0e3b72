/*
 * Converts between bytes and Base64 text through Android's Base64, using NO_WRAP in both
 * directions.
 */
package me.dradalin.framework.network.utils

import android.util.Base64

/** Base64 without line breaks. */
object EncodingUtils {
    @JvmStatic
    fun encode(data: ByteArray): String = Base64.encodeToString(data, Base64.NO_WRAP)

    @JvmStatic
    fun decode(text: String): ByteArray = Base64.decode(text, Base64.NO_WRAP)
}
