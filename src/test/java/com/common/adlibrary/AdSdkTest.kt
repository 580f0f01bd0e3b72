/*
 * Robolectric test that AdSdk.init publishes one InitResult on the LiveBus channel for that type.
 * The result must reach both an observer registered before init and a sticky observer registered
 * afterwards.
 */
package com.common.adlibrary

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.common.adlibrary.model.InitResult
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import me.dradalin.framework.AppContext
import me.dradalin.framework.LiveBus
import me.dradalin.framework.LiveBusObserve
import me.dradalin.framework.LiveBusObserveSticky
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdSdkTest {
    /**
     * The owner stays at RESUMED, so LiveData treats its observers as active and delivers to them
     * without an activity.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun startingTheAdSdksStartsTheDramaSdkAndTellsItsObservers() {
        val app = RuntimeEnvironment.getApplication()
        // What the app's start-up does before the SDKs start.
        XLog.init(LogLevel.ALL)
        AppContext.init(app)
        val bus = LiveBus.getLiveData(InitResult::class.java)
        val early = mutableListOf<InitResult>()
        bus.observe(owner, LiveBusObserve { early += it })

        AdSdk.init(app, false)
        // Running the main looper's queued tasks lets values posted during init reach the early
        // observer before the sticky one subscribes.
        shadowOf(Looper.getMainLooper()).idle()

        // A screen that subscribes later still learns the drama SDK is ready.
        val late = mutableListOf<InitResult>()
        bus.observeSticky(owner, LiveBusObserveSticky { late += it })
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one result each is required, so a repeated delivery or a missing one fails the
        // test.
        assertEquals(1, early.size)
        assertEquals(1, late.size)
    }
}
