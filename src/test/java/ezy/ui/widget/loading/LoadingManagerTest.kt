/*
 * Checks that `LoadingManager.wrap` puts a wrapper into the content view's place in its parent and
 * returns a state whose `show*` calls switch a status cover over the content. The adapter has to
 * be registered with `init` before wrapping, because the status views come from it. The cover sits
 * above the content as the wrapper's second child and carries the status text.
 */
package ezy.ui.widget.loading

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoadingManagerTest {

    @Test
    fun aWrappedViewIsCoveredByEachStatusAndUncoveredOnSuccess() {
        val context = RuntimeEnvironment.getApplication()
        LoadingManager init DefaultStatusAdapter()
        val parent = FrameLayout(context)
        val content = TextView(context)
        parent.addView(content)
        val state = LoadingManager.wrap(content)
        // The wrapper has taken the content's slot at index 0 of the parent.
        assertSame(state.wrapper, parent.getChildAt(0))

        state.showLoading()
        // Index 1 is the cover, drawn above the content at index 0.
        val cover = state.wrapper.getChildAt(1) as DefaultStatusView
        assertEquals("加载中...", cover.vText.text.toString())
        state.showEmpty()
        // The same child is expected to switch to the empty-state text.
        assertEquals("暂无数据", (state.wrapper.getChildAt(1) as DefaultStatusView).vText.text.toString())
        state.showLoadSuccess()
        // On success the cover is hidden (GONE) rather than removed, so index 1 still exists.
        assertEquals(View.GONE, state.wrapper.getChildAt(1).visibility)
    }
}
