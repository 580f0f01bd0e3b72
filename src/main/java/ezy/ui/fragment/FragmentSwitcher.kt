/*
 * Shows one tag-registered fragment at a time in one container. Fragments must be registered with
 * set before show can display them. show hides the current fragment and adds the new one on first
 * display or unhides it later, all in one transaction. It also moves menu visibility and the
 * visibility hint to the new fragment.
 */
package ezy.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

class FragmentSwitcher(activity: FragmentActivity, containerId: Int) {

    private val mFragments = mutableMapOf<String, Fragment>()
    private val mFragmentManager: FragmentManager = activity.supportFragmentManager
    private var mCurrent: Fragment? = null
    private val containerId = containerId

    fun <T : Fragment> set(tag: String, fragment: T) {
        mFragments[tag] = fragment
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> get(tag: String): T = mFragments[tag] as T

    fun show(tag: String) {
        // Unknown tags are ignored, and the current fragment stays shown.
        val fragment = mFragments[tag] ?: return
        if (fragment == mCurrent) return
        val ft = mFragmentManager.beginTransaction()
        mCurrent?.let {
            it.setMenuVisibility(false)
            it.userVisibleHint = false
            ft.hide(it)
        }
        mCurrent = fragment
        if (!fragment.isAdded)
            ft.add(containerId, fragment, tag)
        else
            ft.show(fragment)
        fragment.setMenuVisibility(true)
        fragment.userVisibleHint = true
        ft.commitAllowingStateLoss()
        mFragmentManager.executePendingTransactions()
    }
}
