/*
 * Registers a route to a local Target activity and checks that Router.navigate builds an intent
 * carrying the bundle's extras, the query parameter as a string extra, and the given flag, started
 * from a plain activity. An unregistered route makes start return false.
 */
package ezy.arch.router

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RouterTest {
    class Target : Activity()

    @Test
    fun aRegisteredRouteOpensItsActivityWithExtrasAndQuery() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.addRoute("drama/detail", Target::class.java, null)

        val started = Router.navigate("drama/detail?from=home")
            .withExtras(Bundle().apply { putInt("id", 7) })
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .start(activity)

        assertTrue(started)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Target::class.java.name, intent.component!!.className)
        assertEquals(7, intent.getIntExtra("id", 0))
        assertEquals("home", intent.getStringExtra("from"))
        /**
         * Only the CLEAR_TOP bit is compared, so other bits set in flags do not affect the check.
         */
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
        assertFalse(Router.navigate("no/such/route").start(activity))
    }
}
