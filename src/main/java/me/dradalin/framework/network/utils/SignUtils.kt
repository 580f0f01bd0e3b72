package me.dradalin.framework.network.utils

import java.net.URI
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** Request signatures for the web bridge. */
object SignUtils {
    /**
     * The hex HMAC-SHA256, under apiKey, of "METHOD\npath[?query]\nhashBody"; null without a key.
     */
    fun sign(apiKey: String, method: String, uri: URI, hashBody: String): String? {
        if (apiKey.isEmpty()) return null
        val target = uri.rawPath.orEmpty() + (uri.rawQuery?.let { "?$it" } ?: "")
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(apiKey.toByteArray(), "HmacSHA256")) }
        return mac.doFinal("${method.uppercase()}\n$target\n$hashBody".toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
