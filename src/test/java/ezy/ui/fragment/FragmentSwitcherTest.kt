/*
 * Registers two fragments by tag with a FragmentSwitcher over the activity's content view and
 * shows one, then the other. After the second switch, the first must be hidden and the second
 * visible.
 */
package ezy.ui.fragment

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FragmentSwitcherTest {

    @Test
    fun showingATagHidesTheOtherFragment() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val one = Fragment()
        val two = Fragment()
        val switcher = FragmentSwitcher(activity, android.R.id.content)
        switcher.set("one", one)
        switcher.set("two", two)
        switcher.show("one")
        // Idling after each show lets pending fragment transactions commit before the next step
        // reads or changes state.
        shadowOf(Looper.getMainLooper()).idle()
        switcher.show("two")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, false), listOf(one.isHidden, two.isHidden))
    }
}
