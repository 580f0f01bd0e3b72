/*
 * Drives the app's update check and its local image page under Robolectric. The two update tests
 * each start a stub server and record the privacy consent so the update run can start, then
 * navigate to the upgrade route and poll until an activity start or a failure code appears. The
 * page test builds LocalWebActivity straight from an intent. The server is kept in a field so the
 * @After hook can hand it to closeApp whichever test ran.
 */
package com.valvovex.theater.modules.main.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valvovex.theater.closeApp
import com.valvovex.theater.TheaterApp
import com.valvovex.theater.modules.main.R
import com.valvovex.theater.runUntil
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.entity.UpdateError
import java.io.File
import me.dradalin.framework.UserData
import me.dradalin.framework.util.navigate
import me.dradalin.framework.util.setPrivacyPolicyAgreed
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

/** The update check and the local page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TheaterApp::class)
class UpdateAndPagesTest {

    /**
     * Set only by the update tests; it stays null in the local page test and is passed to closeApp
     * after every test.
     */
    private var server: StubServer? = null

    @After
    fun stopApp() = closeApp(server = server)

    /** The update run is set up with the other SDKs, once the user has agreed to the terms. */
    private fun consent() {
        // Consent is written both to the application's stored flag and to the observable UserData
        // value, and the main looper is then idled so anything reacting to the value runs before
        // the test navigates.
        RuntimeEnvironment.getApplication().setPrivacyPolicyAgreed(true)
        UserData.privacyAgreed.value = true
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Takes the next activity start recorded by the application shadow, or null when none is
     * queued; each call consumes one start.
     */
    private fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun anOlderVersionIsOfferedTheUpdateWhichDownloadsAndOpensTheInstaller() {
        server = StubServer.start("stubs/server/server.properties")
        consent()
        navigate("app/upgrade")
        var offer: Intent? = null
        // The check answers asynchronously, so runUntil polls; `offer ?: started()` stops reading
        // the start queue once the first start has been captured.
        runUntil { offer = offer ?: started(); offer != null }
        assertEquals(UpdateActivity::class.java.name, offer!!.component!!.className)

        // The screen is built from the very intent that was started, as the system would build it.
        val controller = Robolectric.buildActivity(UpdateActivity::class.java, offer).setup()
        val screen = controller.get()
        assertEquals("发现新版本 v1.0.1", screen.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals("修复已知问题，体验更流畅", screen.findViewById<TextView>(R.id.tv_content)!!.text.toString())
        // Clicking update must lead to the package installer: a VIEW intent with the APK MIME
        // type, while the offer screen finishes itself.
        screen.findViewById<View>(R.id.btn_update)!!.performClick()
        var install: Intent? = null
        runUntil { install = install ?: started(); install != null }
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        assertTrue(screen.isFinishing)
        controller.pause().stop().destroy()
    }

    @Test
    fun theLatestVersionIsOfferedNothing() {
        val latest = File.createTempFile("server", ".properties")
        // A copy of the stub properties with the latest version lowered from 1.0.1 to 1.0.0; if
        // that exact line is missing, replace changes nothing and the server still offers 1.0.1.
        latest.writeText(File("stubs/server/server.properties").readText().replace("latestVersionName=1.0.1", "latestVersionName=1.0.0"))
        server = StubServer.start(latest.path)
        consent()
        navigate("app/upgrade")
        // The answer comes on the main thread. The checker toasts its failures only while its
        // request (held weakly) lives, so the report is read here instead.
        val errors = mutableListOf<Int>()
        // Each failure code is appended, and the assertion below expects exactly one, the
        // no-new-version code.
        XUpdate.get().setOnUpdateFailureListener { errors += it.code }
        runUntil { errors.isNotEmpty() }
        assertEquals(listOf(UpdateError.CHECK_NO_NEW_VERSION), errors)
        // An empty start queue shows no update screen was opened.
        assertEquals(null, started())
    }

    @Test
    fun localPageShowsItsTitleAndAnImagePerAddress() {
        // Two resource addresses, so the page should add two children to its container.
        val images = arrayListOf("android.resource://com.valvovex.theater/mipmap/ic_launcher", "android.resource://com.valvovex.theater/mipmap/ic_alliance")
        val controller = Robolectric.buildActivity(LocalWebActivity::class.java,
            Intent().putExtra("title", "活动说明").putStringArrayListExtra("images", images)).setup()
        val page = controller.get()
        assertEquals("活动说明", page.findViewById<ezy.ui.widget.CenteredTitleBar>(R.id.toolbar)!!.title)
        val container = page.findViewById<ViewGroup>(R.id.container)!!
        assertEquals(2, container.childCount)
        controller.pause().stop().destroy()
    }
}
