package ezy.handy.utility

import android.security.keystore.KeyProperties
import java.security.Key
import java.security.KeyFactory
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec

import javax.crypto.Cipher

object CryptoHelper {
    private val algorithm = KeyProperties.KEY_ALGORITHM_RSA

    /**
     * SHA1PRNG is not offered by every provider, so fall back to the platform default generator.
     */
    private val secureRandom = try {
        SecureRandom.getInstance("SHA1PRNG")
    } catch (e: Exception) {
        SecureRandom()
    }

    // Runs the data through the RSA cipher in the given mode (encrypt or decrypt)
    @Throws(Exception::class)
    fun crypt(data: ByteArray, mode: Int, key: Key): ByteArray {
        // A new Cipher per call, because an initialised Cipher keeps state from init through
        // doFinal.
        val cipher = Cipher.getInstance(algorithm)
        cipher.init(mode, key)
        // The whole input goes through one RSA operation, so it must fit the key's block size or
        // doFinal throws.
        return cipher.doFinal(data)
    }

    // Builds a public key from its X.509 encoded form
    @Throws(Exception::class)
    fun parsePublicKey(key: ByteArray): PublicKey {
        val keyFactory = KeyFactory.getInstance(algorithm)
        return keyFactory.generatePublic(X509EncodedKeySpec(key))
    }

    private const val aesTransformation = "AES/CBC/PKCS7Padding"
    private const val aesAlgorithm = "AES"
}
