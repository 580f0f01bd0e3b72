/*
 * Supplies a ViewPager with one fragment per title, creating each once and then keeping it: pages
 * leaving the pager are hidden, not removed. instantiateItem and destroyItem queue add, show and
 * hide operations into one shared transaction, which finishUpdate commits. A fragment is looked up
 * in the position array, then in the manager by a tag built from the container id and position,
 * then obtained from the provider. setPrimaryItem moves menu visibility and the visibility hint to
 * the selected page.
 */
package ezy.ui.fragment

import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager.widget.PagerAdapter

class SimplePagerAdapter(private val fm: FragmentManager, private val titles: List<String>,

                         private val provider: (pos: Int) -> Fragment) : PagerAdapter() {

    private var mCurrentTransaction: FragmentTransaction? = null
    private var mCurrentPrimaryItem: Fragment? = null
    /**
     * Caches fragments by position and is sized to titles, so a position at or beyond titles.size
     * throws.
     */
    private val mFragments = arrayOfNulls<Fragment>(titles.size)

    operator fun get(position: Int): Fragment? = mFragments[position]

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    override fun getCount(): Int = titles.size

    /**
     * Each page's key object is its fragment, so a view matches when it is that fragment's root
     * view.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = (obj as Fragment).view === view

    override fun startUpdate(container: ViewGroup) {

    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        if (mCurrentTransaction == null) {
            mCurrentTransaction = fm.beginTransaction()
        }

        val id = container.id
        val itemId = position.toLong()
        // For example, container id 5 and position 2 give the tag ezy:tabs:5:2, so a fragment the
        // manager already holds under that tag is reused.
        val name = nameIt(id, itemId)// Do we already have this fragment?

        var fragment = mFragments[position]

        if (fragment == null) {
            fragment = fm.findFragmentByTag(name)
            if (fragment == null) {
                fragment = provider(position)
            }
        }
        mFragments[position] = fragment

        if (mCurrentTransaction != null) {
            if (!fragment.isAdded) {
                mCurrentTransaction!!.add(id, fragment, name)
                log("Adding item #$itemId: f=$fragment")
            }
            mCurrentTransaction!!.show(fragment)
        }

        // Non-primary pages start with menus and the visibility hint off, and setPrimaryItem turns
        // them on for the selected page.
        if (fragment !== mCurrentPrimaryItem) {
            fragment.setMenuVisibility(false)
            fragment.userVisibleHint = false
        }
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {

        if (mCurrentTransaction == null) {
            mCurrentTransaction = fm.beginTransaction()
        }
        log("hide item #$position: f=$obj v=${(obj as Fragment).view}")

        // Hiding keeps the fragment and its state in the manager, so instantiateItem later only
        // shows it again.
        mCurrentTransaction!!.hide(obj)

    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        val fragment = obj as Fragment
        if (fragment !== mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem!!.setMenuVisibility(false)
                mCurrentPrimaryItem!!.userVisibleHint = false
            }
            fragment.setMenuVisibility(true)
            fragment.userVisibleHint = true
            mCurrentPrimaryItem = fragment
        }
    }

    override fun finishUpdate(container: ViewGroup) {
        if (mCurrentTransaction != null) {
            mCurrentTransaction?.commitAllowingStateLoss()
            mCurrentTransaction = null
        }
    }

    /**
     * Nothing is saved, and a new adapter refills its array through the tag lookup in
     * instantiateItem.
     */
    override fun saveState(): Parcelable? {
        return null
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {

    }

    private fun nameIt(viewId: Int, id: Long): String {
        return "ezy:tabs:$viewId:$id"
    }

    private fun log(content: String) {
        if (DEBUG) Log.v(TAG, content)
    }

    companion object {
        private const val TAG = "ezy"
        var DEBUG = false
    }
}
