/*
 * Checks OkHttpUpdateService.download against a MockWebServer in two cases: a success that must
 * write the served bytes under the given folder and name, and a 404 that must reach onError. The
 * download reports through callbacks, so each test waits with waitFor until enough calls are
 * recorded, then stops the server and asserts.
 */
package com.valvovex.theater.modules.main.network

import android.os.Looper
import com.xuexiang.xupdate.proxy.IUpdateHttpService
import java.io.File
import java.nio.file.Files
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OkHttpUpdateServiceTest {

    private fun waitFor(done: () -> Boolean) {
        // Waits up to ten real seconds, idling the main looper between short sleeps so that
        // callbacks posted there run; it returns quietly on timeout, and the assertions then
        // report the failure.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun downloadWritesTheApkAndReportsProgress() {
        // A repeating byte pattern, so a lost or reordered chunk changes the content that the
        // final comparison reads.
        val apk = ByteArray(50_000) { (it % 251).toByte() }
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody(Buffer().write(apk)))
        server.start()
        val dir = Files.createTempDirectory("update").toFile()
        val events = mutableListOf<String>()
        var saved: File? = null
        var lastProgress = 0f

        OkHttpUpdateService().download(server.url("/app-2.0.apk").toString(), dir.path, "app-2.0.apk",
            object : IUpdateHttpService.DownloadCallback {
                override fun onStart() { events += "start" }
                override fun onProgress(progress: Float, total: Long) { lastProgress = progress }
                override fun onSuccess(file: File) { saved = file; events += "success" }
                override fun onError(throwable: Throwable) { events += "error $throwable" }
            })
        waitFor { events.size >= 2 }
        server.shutdown()

        // Exactly start then success: an error or a second success would show up here.
        assertEquals(listOf("start", "success"), events)
        assertEquals(File(dir, "app-2.0.apk"), saved)
        assertArrayEquals(apk, saved!!.readBytes())
        // The last progress value reported must be exactly 1f, compared with zero tolerance.
        assertEquals(1f, lastProgress, 0f)
    }

    @Test
    fun aFailedDownloadIsReportedAsAnError() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setResponseCode(404))
        server.start()
        val errors = mutableListOf<Throwable>()
        OkHttpUpdateService().download(server.url("/gone.apk").toString(), Files.createTempDirectory("u").toString(), "gone.apk",
            object : IUpdateHttpService.DownloadCallback {
                override fun onStart() {}
                override fun onProgress(progress: Float, total: Long) {}
                override fun onSuccess(file: File) {}
                override fun onError(throwable: Throwable) { errors += throwable }
            })
        waitFor { errors.isNotEmpty() }
        server.shutdown()
        // single also requires that exactly one error was reported.
        assertTrue(errors.single().message!!.contains("404"))
    }
}
