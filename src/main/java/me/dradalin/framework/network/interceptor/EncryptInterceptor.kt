/*
 * Encrypts outgoing request bodies and decrypts successful responses when the request carries the
 * test-encrypt header set to "1", which HeaderInterceptor adds. Each such call gets a fresh AES
 * key and a 16-character IV; the key is RSA-encrypted with encryptKey and encoded, and the body is
 * sent as "<rsa>.<iv><encoded ciphertext>". Responses are expected in the same two-part form. They
 * are decrypted with the AES key recovered from their own first part, not the key that was sent.
 */
package me.dradalin.framework.network.interceptor

import me.dradalin.framework.network.utils.AesUtils
import me.dradalin.framework.network.utils.EncodingUtils
import me.dradalin.framework.network.utils.RsaCipher
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class EncryptInterceptor(val encryptKey: String) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // 1. check
        val flag = request.header("test-encrypt") ?: return chain.proceed(request)
        // 2. request
        return if (flag == "1") {
            val aesKey = AesUtils.generateKey(256)
            val aesIv = RsaCipher.randomString(16)
            val rsaEncode = EncodingUtils.encode(RsaCipher.encrypt(aesKey, encryptKey))
            val encryptRequest = encryptRequest(request, aesKey, aesIv, rsaEncode)
            val response = chain.proceed(encryptRequest)
            // Error responses are returned as received, without decryption.
            if (response.isSuccessful) decryptResponse(response) else response
        } else {
            chain.proceed(request)
        }
    }

    @Throws(IOException::class, JSONException::class)
    private fun encryptRequest(request: Request, aesKey: ByteArray, aesIv: String, rsaEncode: String): Request {
        // Requests with no body, and bodies that are neither form nor JSON, are sent unencrypted.
        val oldBody = request.body() ?: return request
        val encryptContent = if (oldBody is FormBody) {
            val jsonObject = JSONObject()
            // 多参数处理。arr[]=1、arr[]=2；===> arr:[1,2]
            val jsonMap = mutableMapOf<String, JSONArray>()
            for (i in 0 until oldBody.size()) {
                val key = oldBody.name(i)
                // Example: arr[]=1, arr[]=2, name=x becomes {"name":"x","arr":["1","2"]}; all
                // values stay strings and every "[]" in the key is removed.
                if (key.endsWith("[]")) {
                    val k = key.replace("[]", "")
                    jsonMap.getOrPut(k){ JSONArray()}.put(oldBody.value(i))
                } else {
                    jsonObject.putOpt(key, oldBody.value(i))
                }
            }
            // Arrays are added after the loop, so an array key overwrites a plain field of the
            // same name.
            for ((k, v) in jsonMap) jsonObject.putOpt(k, v)
            val content = jsonObject.toString().toByteArray(charset = Charsets.UTF_8)
            val aesEncode = AesUtils.encrypt(content, aesKey, aesIv.toByteArray(charset = Charsets.UTF_8))
            rsaEncode+"."+aesIv + EncodingUtils.encode(aesEncode)
        } else if (oldBody.contentType().toString().contains("application/json")) {
            // JSON bodies are encrypted byte for byte as written, without reparsing.
            val buffer = Buffer()
            oldBody.writeTo(buffer)
            val original = buffer.readByteArray()
            val aesEncode = AesUtils.encrypt(original, aesKey, aesIv.toByteArray(charset = Charsets.UTF_8))
            rsaEncode+"."+aesIv + EncodingUtils.encode(aesEncode)
        } else {
            return request
        }
        // Content-Length is taken from the new body because the ciphertext length differs from the
        // original.
        val contentType = MediaType.parse("application/octet-stream")
        val newBody = RequestBody.create(contentType, encryptContent)
        return request.newBuilder()
            .header("Content-Type", contentType.toString())
            .header("Content-Length", newBody.contentLength().toString())
            .method(request.method(), newBody)
            .build()
    }
    private fun decryptResponse(response: Response): Response {
        val body = response.body() ?: return response
        val responseData = body.string()
        // 1. 分割字符串
        val parts = responseData.split(".")
        // string() has already consumed the original body, so even a reply that is not in
        // encrypted form must be rebuilt with the same text.
        if (parts.size != 2) return response.newBuilder().body(ResponseBody.create(body.contentType(), responseData)).build()
        val rsaEnc = parts[0]
        val aesEnc = parts[1]
        // 2. decode rsa
        val aesKey = RsaCipher.decrypt(EncodingUtils.decode(rsaEnc), encryptKey)
        // 3. decode aes
        val content = try {
            // The first 16 characters of the second part are the IV and the rest is the encoded
            // ciphertext, mirroring the request layout.
            AesUtils.decrypt(EncodingUtils.decode(aesEnc.substring(16)), aesKey, aesEnc.substring(0, 16).toByteArray(Charsets.UTF_8))
        } catch (e: Exception) {
            // A failed AES decryption yields an empty JSON-typed body instead of propagating the
            // exception.
            e.printStackTrace()
            ""
        }
        val contentType = MediaType.parse("application/json")
        val newBody = ResponseBody.create(contentType, content)
        return response.newBuilder()
            .header("Content-Type", contentType.toString())
            .header("Content-Length", newBody.contentLength().toString())
            .body(newBody)
            .build()
    }
}
