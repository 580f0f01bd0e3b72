/*
 * Serves fragments held in an internal list to a ViewPager2 by position; the page count is the
 * size of that list.
 */
package me.dradalin.framework.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPager2Adapter protected constructor(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private lateinit var fragmentList: ArrayList<Fragment>
    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }
}
