/*
 * Exercises `LiveBus`, which hands out one LiveData channel per event class. A sticky post made
 * before anyone observes reaches later sticky observers but not plain ones, and later posts reach
 * both kinds. Observers added forever stop hearing values once removed. Posts are delivered
 * through the main looper, so the tests idle it before asserting.
 */
package me.dradalin.framework

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import com.valvovex.theater.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveBusTest {

    /**
     * Each test uses its own event class, so it gets its own channel from `getLiveData`.
     */
    private class Event(val name: String)
    private class Ping(val name: String)

    private val owner = object : LifecycleOwner {
        /**
         * A RESUMED owner makes observers active as soon as they are added.
         */
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun stickyValuePostedBeforeObservingReachesOnlyStickyObservers() {
        val bus = LiveBus.getLiveData(Event::class.java)
        bus.postSticky(Event("ready"))
        // Idling delivers the sticky post before any observer exists.
        shadowOf(Looper.getMainLooper()).idle()

        val sticky = mutableListOf<String>()
        val plain = mutableListOf<String>()
        // Both observers attach after the sticky value was posted.
        bus.observeSticky(owner, LiveBusObserveSticky { sticky += it.name })
        bus.observe(owner, LiveBusObserve { plain += it.name })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("ready"), sticky)
        assertEquals(emptyList<String>(), plain)

        // A value posted after both observers are attached reaches each of them.
        bus.postValue(Event("next"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("ready", "next"), sticky)
        assertEquals(listOf("next"), plain)
    }

    @Test
    fun appResourcesAreLinked() {
        // Confirms that the app's string resources resolve in this test module.
        assertEquals("短剧剧场", RuntimeEnvironment.getApplication().getString(R.string.app_name))
    }

    @Test
    fun anObserverAddedForeverHearsNothingOnceRemoved() {
        val bus = LiveBus.getLiveData(Ping::class.java)
        val heard = mutableListOf<String>()
        val observer = Observer<Ping> { heard += it.name }
        // `observeForever` needs no lifecycle owner, and `setValue` delivers at once on the main
        // thread the test runs on.
        bus.observeForever(observer)
        bus.setValue(Ping("one"))
        bus.removeObserver(observer)
        bus.setValue(Ping("two"))
        // "two" came after removal, so only "one" was heard.
        assertEquals(listOf("one"), heard)
    }
}
