package com.valvovex.theater

import android.os.Looper
import android.view.View
import com.common.adlibrary.model.InitResult
import com.valvovex.theater.modules.main.ui.SplashActivity
import com.valvovex.theater.modules.main.ui.protocol.ProtocolDialog
import me.dradalin.framework.AppConfig
import me.dradalin.framework.LiveBus
import me.dradalin.framework.util.isPrivacyPolicyAgreed
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.time.Duration

/** The app as a device starts it: its Application, its start-up tasks and the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TheaterApp::class)
class StartTest {

    @After
    fun stopApp() = stopKoin()

    /** Runs the main looper until [done] holds, while answers come from the server's threads. */
    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    @Test
    fun configFromTheServerReachesTheApp() {
        runUntil { AppConfig.configLiveData.value?.privacyPolicy == "http://127.0.0.1:18123/page/privacy" }
        assertEquals("1.0.0", AppConfig.configLiveData.value!!.androidAppVersion)
    }

    @Test
    fun firstStartAsksForConsentAndAgreeingStartsTheSdks() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is ProtocolDialog)
        assertTrue(dialog.isShowing)

        dialog.findViewById<View>(com.valvovex.theater.modules.main.R.id.btn_confirm)!!.performClick()
        runUntil { LiveBus.getLiveData(InitResult::class.java).value != null }
        assertTrue(RuntimeEnvironment.getApplication().isPrivacyPolicyAgreed())
        assertNotNull(AppConfig.configLiveData.value)
    }

    companion object {
        private var server: StubServer? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start("stubs/server/server.properties")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.stop()
        }
    }
}
