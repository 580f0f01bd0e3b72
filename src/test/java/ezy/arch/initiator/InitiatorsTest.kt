/*
 * Checks the order in which Initiators.start runs the tasks of the sample and other loaders from
 * InitLoader_sample.kt, and that a deferred task waits for the main looper.
 */
package ezy.arch.initiator

import android.os.Looper
import ezy.arch.initiator.generated.InitLoader_sample
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InitiatorsTest {
    @Test
    fun tasksRunByOrderThenModuleAndDeferredOnesAfter() {
        InitLoader_sample.runs.clear()
        // "missing" names no loader, and the run still completes with the other two.
        Initiators.start(RuntimeEnvironment.getApplication(), arrayOf("sample", "missing", "other"))
        // first has order 2, sample and other both have 0 and keep the module order given, and
        // last has -100.
        assertEquals(listOf("first", "sample", "other", "last"), InitLoader_sample.runs)

        // The deferred task runs only when posted main looper work is idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("first", "sample", "other", "last", "deferred"), InitLoader_sample.runs)
    }
}
