/*
 * Tab listener that applies the selected text appearance to a newly selected tab and the
 * unselected appearance to the tab losing selection; reselection changes nothing.
 */
package me.dradalin.framework.util

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.google.android.material.tabs.TabLayout

/**
 * 风格变化
 */
class TextAppearanceOnTabSelectedListener(private val unselectedAppearance: Int, private val selectedAppearance: Int) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        applyTextAppearance(tab, selectedAppearance)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        applyTextAppearance(tab, unselectedAppearance)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    /**
     * Looks for android.R.id.text1 in a custom view first, then for the tab view's second child if
     * it is a TextView; with neither, the tab is left unchanged.
     */
    private fun applyTextAppearance(tab: TabLayout.Tab, appearance: Int) {
        // first, try the custom view
        val tabTextView = tab.customView?.findViewById<TextView>(android.R.id.text1)
                ?: (tab.view as? ViewGroup)?.getChildAt(1) as? TextView
                ?: return

        TextViewCompat.setTextAppearance(tabTextView, appearance)
    }
}
