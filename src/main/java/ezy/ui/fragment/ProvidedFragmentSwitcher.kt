/*
 * Shows one fragment at a time in a container, obtaining each fragment by name the first time it
 * is asked for. It looks first in its own cache, then for a fragment the FragmentManager already
 * holds under that tag, and finally asks the Provider to create one. show hides the current
 * fragment, adds or unhides the requested one, and switches menu visibility and visibility hints
 * to match.
 */
package ezy.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.elvishew.xlog.XLog

class ProvidedFragmentSwitcher constructor(private val activity: FragmentActivity,
                                           private val containerId: Int,
                                           private val provider: Provider) {

    interface Provider {
        fun provide(name: String): Fragment
    }

    private val mFragments = mutableMapOf<String, Fragment>()
    private var mCurrent: Fragment? = null

    /**
     * The name comes from the fragment's tag, which add sets to the requested name.
     */
    val currentName: String? get() = mCurrent?.tag
    val current: Fragment? get() = mCurrent

    fun show(name: String) {
        // Returns before any lookup or provider call when the shown fragment's tag already equals
        // name.
        if (currentName == name) return
        val fm = activity.supportFragmentManager
        var fragment = mFragments[name] ?: fm.findFragmentByTag(name) ?: provider.provide(name)
        mFragments[name] = fragment
        XLog.d("=====> $this, $name, ${fm.findFragmentByTag(name)}, $fragment")

        if (fragment === mCurrent) return
        val ft = activity.supportFragmentManager.beginTransaction()
        mCurrent?.let {
            it.setMenuVisibility(false)
            it.userVisibleHint = false
            ft.hide(it)
        }
        mCurrent = fragment
        if (!fragment.isAdded)
            ft.add(containerId, fragment, name)
        else
            ft.show(fragment)
        fragment.setMenuVisibility(true)
        fragment.userVisibleHint = true
        // The transaction is only scheduled here, so the fragment may not yet be added or have a
        // view when show returns.
        ft.commitAllowingStateLoss()
    }
}
