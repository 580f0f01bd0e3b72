/*
 * Runs `EncryptInterceptor` against a mock server that speaks the encrypted wire format. A message
 * is the base64 RSA-encrypted AES key, a dot, then a 16-character IV followed by the base64
 * AES-CBC ciphertext. The server decrypts the request with the private key and answers in the same
 * format, but encrypts the reply's key with the private key so that the client, which holds only
 * the public key, can recover it. The tests check that form fields arrive as JSON and that both
 * encrypted and plain replies reach the caller readable.
 */
package me.dradalin.framework.network

import android.util.Base64
import java.security.KeyPairGenerator
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import me.dradalin.framework.network.interceptor.EncryptInterceptor
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EncryptInterceptorTest {
    /**
     * A fresh 2048-bit RSA pair for each test instance.
     */
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

    private fun b64(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.NO_WRAP)
    private fun unb64(text: String) = Base64.decode(text, Base64.NO_WRAP)
    /**
     * The IV is the bytes of a 16-character string, matching AES's 16-byte block.
     */
    private fun aes(mode: Int, key: ByteArray, iv: String, data: ByteArray) =
        Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(iv.toByteArray())) }.doFinal(data)

    /** The server's side: reads "rsa(aesKey).iv+aes(json)" with the private key, answers the same way. */
    private val server = object : Dispatcher() {
        // The last request body the server decoded, kept for the assertions.
        var received: JSONObject? = null

        override fun dispatch(request: RecordedRequest): MockResponse {
            // Base64 never contains a dot, so the split yields exactly the key part and the data
            // part.
            val (rsaPart, aesPart) = request.body.readUtf8().split(".")
            val key = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, keys.private) }.doFinal(unb64(rsaPart))
            // The first 16 characters of the data part are the IV, and the rest is base64
            // ciphertext holding JSON.
            received = JSONObject(String(aes(Cipher.DECRYPT_MODE, key, aesPart.substring(0, 16), unb64(aesPart.substring(16)))))
            val iv = "0123456789abcdef"
            val reply = aes(Cipher.ENCRYPT_MODE, key, iv, """{"nickname":"新昵称"}""".toByteArray())
            // The key is encrypted with the private key, so only the public key can decrypt it.
            val rsaReply = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.ENCRYPT_MODE, keys.private) }.doFinal(key)
            return MockResponse().setBody(b64(rsaReply) + "." + iv + b64(reply))
        }
    }

    @Test
    fun formBodyTravelsEncryptedAndTheReplyComesBackPlain() {
        val web = MockWebServer().apply { dispatcher = server; start() }
        // The interceptor receives the public key as NO_WRAP base64.
        val client = OkHttpClient.Builder().addInterceptor(EncryptInterceptor(b64(keys.public.encoded))).build()
        // The header marks the request for encryption, and the repeated `tags[]` fields test how
        // list fields are converted.
        val request = Request.Builder().url(web.url("/api/user/save/nickname")).header("test-encrypt", "1")
            .post(FormBody.Builder().add("nickname", "新昵称").add("tags[]", "a").add("tags[]", "b").build()).build()

        val body = client.newCall(request).execute().body()!!.string()
        web.shutdown()

        assertEquals("新昵称", server.received!!.getString("nickname"))
        // The repeated `tags[]` fields arrive as one JSON array named "tags", in their original
        // order.
        assertEquals(listOf("a", "b"), server.received!!.getJSONArray("tags").let { a -> List(a.length()) { a.getString(it) } })
        // The caller reads decrypted plain JSON, not the wire format.
        assertEquals("新昵称", JSONObject(body).getString("nickname"))
    }

    @Test
    fun aReplyThatIsNotEncryptedIsReadAsItCame() {
        // A reply with no dot and no encryption.
        val web = MockWebServer().apply { enqueue(MockResponse().setBody("""{"code":0}""")); start() }
        val client = OkHttpClient.Builder().addInterceptor(EncryptInterceptor(b64(keys.public.encoded))).build()
        // A GET request with no body.
        val request = Request.Builder().url(web.url("/api/config/init")).header("test-encrypt", "1").build()

        assertEquals("""{"code":0}""", client.newCall(request).execute().body()!!.string())
        web.shutdown()
    }
}
