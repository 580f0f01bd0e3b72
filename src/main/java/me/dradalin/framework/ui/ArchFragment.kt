/*
 * Base fragment that lets Fragment(contentLayoutId) inflate its layout and calls initView once the
 * view exists. It runs loadData(true) at most once per instance, and only when the view exists and
 * userVisibleHint is true.
 */
package me.dradalin.framework.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

abstract class ArchFragment(@LayoutRes private val contentLayoutId: Int) : Fragment(contentLayoutId),
    ViewInitializer {

    /**
     * Never reset, so a view rebuilt later, for example after returning from the back stack, does
     * not load again.
     */
    private var hasLoaded = false

    fun getContentLayoutId(): Int {
        return contentLayoutId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    open fun loadData(lazyLoad: Boolean) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        tryLazyLoad()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser){
            tryLazyLoad()
        }

    }

    private fun tryLazyLoad() {
        // Called from both onViewStateRestored and setUserVisibleHint because either may come
        // first. The first call that finds both conditions met loads, and hasLoaded stops the
        // other from loading again.
        if (userVisibleHint && view != null && !hasLoaded) {
            loadData(true)
            hasLoaded = true
        }
    }
}
