package me.dradalin.framework.network.utils

import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** AES in CBC mode with PKCS#5 padding and a 16-byte IV. */
object AesUtils {
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"

    /** A random key of bits (128, 192 or 256) length. */
    fun generateKey(bits: Int): ByteArray = ByteArray(bits / 8).also { SecureRandom().nextBytes(it) }

    fun encrypt(content: ByteArray, key: ByteArray, iv: ByteArray): ByteArray = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(content)

    /** The plain text of data, read as UTF-8. */
    fun decrypt(data: ByteArray, key: ByteArray, iv: ByteArray): String =
        cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(data).toString(Charsets.UTF_8)

    private fun cipher(mode: Int, key: ByteArray, iv: ByteArray): Cipher =
        Cipher.getInstance(TRANSFORMATION).apply { init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(iv)) }
}
