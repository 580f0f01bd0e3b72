/*
 * Runs framework helpers inside the app's own application class on a fixed 360 by 800 dp xxhdpi
 * screen. It covers a keyboard detector fed faked visible frames, a bitmap compressor working on
 * noise, the sound player's start-up and the device-id fallback. Koin's global context is stopped
 * after each test so that it does not outlive that test's application.
 */
package me.dradalin.framework.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Looper
import android.widget.FrameLayout
import com.valvovex.theater.TheaterApp
import me.dradalin.framework.AppConfig
import java.io.ByteArrayOutputStream
import java.util.Random
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The framework's helpers as their callers use them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TheaterApp::class, qualifiers = "w360dp-h800dp-xxhdpi")
class UtilTest {
    @After
    fun stopApp() = stopKoin()

    @Test
    fun theKeyboardDetectorReportsOpeningAndClosing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The value -1 leaves the real frame alone. Any other value replaces the frame's bottom,
        // which is how the test fakes a keyboard covering the lower part of the window.
        var visibleBottom = -1
        val root = object : FrameLayout(activity) {
            override fun getWindowVisibleDisplayFrame(outRect: Rect) {
                super.getWindowVisibleDisplayFrame(outRect)
                if (visibleBottom >= 0) outRect.bottom = visibleBottom
            }
        }
        val reports = mutableListOf<Pair<Boolean, Int>>()
        SoftKeyboardDetector(root).addListener(object : SoftKeyboardDetector.KeyboardListener {
            override fun onKeyboardStateChanged(isShow: Boolean, keyboardHeightInPx: Int) { reports += isShow to keyboardHeightInPx }
        })
        activity.setContentView(root)
        shadowOf(Looper.getMainLooper()).idle()
        // Read after the first layout pass, because the fake bottoms below are set relative to it.
        val height = root.rootView.height

        visibleBottom = height - 300 // too little for a keyboard
        root.requestLayout()
        shadowOf(Looper.getMainLooper()).idle()
        // A 900 px gap is reported with exactly that height.
        visibleBottom = height - 900
        root.requestLayout()
        shadowOf(Looper.getMainLooper()).idle()
        visibleBottom = -1
        root.requestLayout()
        shadowOf(Looper.getMainLooper()).idle()
        // There are only two reports: the 300 px gap produced none, and the return to the full
        // frame reports closed with height 0.
        assertEquals(listOf(true to 900, false to 0), reports)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anImageIsCompressedUnderItsLimit() {
        // Seeded so the noise is the same on every run. Random opaque pixels leave JPEG little to
        // remove, which gives a large quality-100 baseline.
        val random = Random(1)
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        for (x in 0 until 200) for (y in 0 until 200) bitmap.setPixel(x, y, random.nextInt() or 0xFF000000.toInt())
        val full = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }.size()

        // The limit is a third of the quality-100 size.
        val limited = BitmapCompressor.compressToLimit(bitmap, full / 3, Bitmap.CompressFormat.JPEG)
        assertTrue(limited.size <= full / 3)
        // a limit it cannot reach gives the smallest it made
        val smallest = BitmapCompressor.compressToLimit(bitmap, 10, Bitmap.CompressFormat.JPEG)
        // Equal sizes show that the compressor ends at quality 10 when no quality meets the limit.
        assertEquals(ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 10, it) }.size(), smallest.size)
    }

    @Test
    fun theSoundPlayerLoadsItsSoundsWhenVoiceIsOn() {
        // The test relies on the voice switch starting on, and it passes if getInstance then
        // completes without throwing.
        assertTrue(AppConfig.voiceSwitchLiveData.value!!)
        SoundPlayer.getInstance() // opens every sound it plays
    }

    @Test
    fun withConsentTheDeviceIdFallsBackWhenThePhoneIdIsNotToBeHad() {
        me.dradalin.framework.UserData.privacyAgreed.value = true
        // the phone's own id is refused to an ordinary app
        val app = me.dradalin.framework.AppContext.application
        // Denies READ_PHONE_STATE in the shadow telephony service, so the library lookup on the
        // next line must return null.
        shadowOf(app.getSystemService(android.telephony.TelephonyManager::class.java)).setReadPhoneStatePermission(false)
        org.junit.Assert.assertNull(ezy.handy.utility.DeviceInfo.getDeviceId(app))
        // Even with that denied, the app's own device id is non-empty, so it has to come from
        // somewhere other than the phone id.
        assertTrue(!me.dradalin.framework.AppContext.deviceId.isNullOrEmpty())
    }
}
