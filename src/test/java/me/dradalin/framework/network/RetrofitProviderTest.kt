/*
 * Drives a real `UserApi` built by `RetrofitProvider.createRetrofit` against a mock server on the
 * port the manifest's API URL uses. The tests check the user, app and channel data added to each
 * request, the logout on a 401, how error bodies are shown through `enqueueWithActivity`, and that
 * the body is encrypted when the config turns encryption on. Asynchronous calls finish on the main
 * looper, so `runToEnd` pumps it until the callback reports it is done.
 */
package me.dradalin.framework.network

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import me.dradalin.framework.AppConfig
import me.dradalin.framework.AppContext
import me.dradalin.framework.UserData
import me.dradalin.framework.api.UserApi
import me.dradalin.framework.extenstion.enqueueWithActivity
import me.dradalin.framework.ui.dialog.ClearAuthHintDialog
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class RetrofitProviderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private lateinit var api: UserApi

    @Before
    fun setUp() {
        // The port of the manifest's API_URL.
        server.start(InetAddress.getByName("127.0.0.1"), 18123)
        AppContext.init(app)
        // Encryption is off in the config, which is why an empty key can be passed below.
        AppConfig.putConfig(mapOf("encrypt" to 0))
        api = RetrofitProvider.createRetrofit(app, "") {}.create(UserApi::class.java)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun requestCarriesTheUserAndTheAppAndTheAnswerIsDecoded() {
        UserData.token.value = "t-9"
        UserData.uid.value = "9"
        // The reply is decoded into the user model.
        server.enqueue(MockResponse().setBody("""{"userId":"9","nickname":"小明","mobile":"13800000000"}"""))

        val user = api.userInfo().execute().body()!!

        assertEquals("小明", user.nickname)
        val request = server.takeRequest()
        // The provider adds the uid and the app version (1.0.0) to the query.
        assertEquals("/api/user/home?uid=9&version=1.0.0", request.path)
        assertEquals("t-9", request.getHeader("token"))
        assertEquals("9", request.getHeader("uid"))
        assertEquals("qa", request.getHeader("Channel"))
        // With encryption off the header carries "0".
        assertEquals("0", request.getHeader("test-encrypt"))
        // The User-Agent begins with the package name and version.
        assertTrue(request.getHeader("User-Agent")!!.startsWith("${app.packageName}/1.0.0"))
    }

    @Test
    fun unauthorizedLogsTheUserOut() {
        UserData.token.value = "expired"
        UserData.uid.value = "9"
        // 401 with an error message.
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"message":"请重新登录"}"""))

        assertEquals(401, api.userInfo().execute().code())
        shadowOf(Looper.getMainLooper()).idle()
        // The logout is posted to the main thread, so it is only visible after idling.
        assertNull(UserData.uid.value)
        assertTrue(UserData.token.value.isNullOrEmpty())
    }

    @Test
    fun errorBodyShowsItsMessageOrTheCertificationHint() {
        // A real activity is needed to host toasts and dialogs.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"message":"验证码错误"}"""))
        runToEnd { done -> api.userInfo().enqueueWithActivity(activity, onFinally = done) {} }
        // A 400 error shows its message as a toast.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())

        server.enqueue(MockResponse().setResponseCode(403).setBody("""{"message":"请先认证","errorCode":4001}"""))
        runToEnd { done -> api.userInfo().enqueueWithActivity(activity, onFinally = done) {} }
        // A 403 with error code 4001 opens the certification dialog instead.
        assertTrue(ShadowDialog.getLatestDialog() is ClearAuthHintDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    /**
     * The call runs on a background thread while its callbacks arrive on the main looper. The loop
     * idles the looper every 10 ms until the finally callback fires or 5 s pass, and the final
     * assertion makes a call that never finishes fail rather than hang.
     */
    private fun runToEnd(call: (() -> Unit) -> Unit) {
        var finished = false
        call { finished = true }
        val deadline = System.currentTimeMillis() + 5000
        while (!finished && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(finished)
    }

    @Test
    fun withEncryptionOnTheBodyTravelsEncryptedWithTheGivenKey() {
        val keys = java.security.KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        // Encryption is turned on, and the public key is passed as NO_WRAP base64.
        AppConfig.putConfig(mapOf("encrypt" to 1))
        val api = RetrofitProvider.createRetrofit(app, android.util.Base64.encodeToString(keys.public.encoded, android.util.Base64.NO_WRAP)) {}
            .create(UserApi::class.java)
        server.enqueue(MockResponse().setBody("{}"))

        // The call is made with an explicit uid of "9".
        api.userInfo("9").execute()

        val body = server.takeRequest().body.readUtf8()
        assertEquals(2, body.split(".").size)
        // The body must be the two dot-separated parts and must not contain the field name in
        // plain text.
        assertTrue(body, !body.contains("userId"))
    }
}
