/*
 * Calls the bridge methods a page would use, on an X5 WebView inside a plain activity, with a stub
 * server started for each test instance and closed after it. Answers to requests arrive
 * asynchronously as javascript: URLs loaded into the system WebView that the X5 view wraps, so the
 * tests poll that inner view until a new URL appears. A second test checks that calls which fail
 * leave the activity running.
 */
package me.dradalin.framework.webview

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.tencent.smtt.sdk.WebView
import com.valvovex.theater.TheaterApp
import com.valvovex.theater.closeApp
import com.valvovex.theater.serverLogin
import com.valvovex.theater.modules.mine.ui.AboutUsActivity
import me.dradalin.framework.UserData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.Duration

/** A page's calls into the app through the JS bridge on an X5 WebView, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TheaterApp::class)
class WebJsBridgeTest {
    private val server = StubServer.start("stubs/server/server.properties")

    @After
    fun stopApp() = closeApp(server = server)

    /** The system WebView that the X5 one shows through. */
    private fun inner(view: View): android.webkit.WebView? = when (view) {
        is android.webkit.WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { inner(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun thePageGetsTheTokenOpensRoutesAndHasRequestsAnswered() {
        UserData.privacyAgreed.value = true
        // A real login against the stub server supplies a token that the server accepts for the
        // requests below.
        UserData.token.value = serverLogin("13800000006").token
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val web = WebView(activity)
        activity.setContentView(web)
        val bridge = WebJsBridge(activity, web, null)

        assertEquals(UserData.token.value, bridge.getToken())

        bridge.route("""{"url":"mine/aboutUs"}""")
        // The route string leads to the about-us screen, and the started intent is read from the
        // application's shadow.
        assertEquals(AboutUsActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)

        bridge.requestJS("""{"url":"/api/user/home","para":"{}"}""")
        // Passing null as the previous URL means any loaded URL counts as the answer.
        val answer = answered(web, null)
        // The answer carries the phone number from the user-home response and the responCode key,
        // spelled as it is.
        assertTrue(answer, answer.startsWith("javascript:postMessage(") && answer.contains("13800000006") && answer.contains("responCode"))

        // a refused request is answered too, with its code
        UserData.token.value = "expired"
        bridge.requestJS("""{"url":"/api/user/home","para":"{}"}""")
        // Passing the first answer makes the poll wait for a different URL instead of returning
        // the old one at once.
        val refused = answered(web, answer)
        assertTrue(refused, refused.startsWith("javascript:postMessage(") && refused.contains("401"))
    }

    /** The next script the page is given after [last]. */
    private fun answered(web: WebView, last: String?): String {
        val system = inner(web)!!
        val deadline = System.currentTimeMillis() + 10000
        // Each round advances the main looper by 50 ms of fake time and sleeps 10 ms of real time,
        // so work on other threads can finish and post back. The loop ends on a new URL or after
        // ten real seconds.
        while (shadowOf(system).lastLoadedUrl == last && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        // On timeout this returns whatever was loaded last, and the caller's check then fails with
        // that text as its message.
        return shadowOf(system).lastLoadedUrl!!
    }

    @Test
    fun aMissingAppOrAnImageThatWillNotLoadLeavesThePageRunning() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val web = WebView(activity)
        activity.setContentView(web)
        val bridge = WebJsBridge(activity, web, null)

        // Neither call can succeed: the package is not installed, and the image URL names a file
        // the test expects not to load.
        bridge.openApp("""{"app":"com.example.not.installed"}""")
        bridge.shareImage("towx", "http://127.0.0.1:18123/no-such-image.png")
        // Gives any asynchronous failure about two seconds of looper time and 0.4 s of real time
        // to surface.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // The test passes only if neither failure finished the activity or threw out of the
        // looper.
        assertTrue(!activity.isFinishing)
    }
}
