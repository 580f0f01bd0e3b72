/*
 * Puts the custom header into a real SmartRefreshLayout, starts a refresh from code and then ends
 * it as failed, checking the header's state text at each stage. The attribute set given to the
 * header carries a text colour, and that colour must reach the state label.
 */
package me.dradalin.framework.ui.widget

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.valvovex.theater.placed
import com.valvovex.theater.texts
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The refresh header inside a refresh layout: its text follows the layout's state. */
@RunWith(RobolectricTestRunner::class)
class CustomHeaderTest {
    @Test
    fun theHeaderTellsEachStateOfARefresh() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // This colour is read back from the state label further down.
        val header = CustomHeader(activity, Robolectric.buildAttributeSet().addAttribute(android.R.attr.textColor, "#FF112233").build())
        val layout = SmartRefreshLayout(activity)
        layout.setRefreshHeader(header)
        layout.setRefreshContent(View(activity))
        var refreshed = 0
        layout.setOnRefreshListener { refreshed++ }
        placed(activity, layout, 400, 600)
        shadowOf(Looper.getMainLooper()).idle()

        // autoRefresh answers true when it starts a refresh. Two seconds of looper time let the
        // pull finish and the listener fire exactly once.
        assertTrue(layout.autoRefresh())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1, refreshed)
        assertEquals(listOf("正在刷新"), texts(header))
        // The third child is taken as the state label whose colour and later texts are checked.
        val state = header.getChildAt(2) as TextView
        assertEquals(0xFF112233.toInt(), state.currentTextColor)

        // the result shows, then the header is ready for the next pull
        val shown = mutableListOf<String>()
        // Registered only now, so the text shown while refreshing is not recorded and every later
        // change is.
        state.doAfterTextChanged { shown += it.toString() }
        layout.finishRefresh(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Two entries: the text for the failed finish comes first, then the text the header
        // returns to for the next pull.
        assertEquals(listOf("刷新失败", "下拉开始刷新"), shown)
    }
}
