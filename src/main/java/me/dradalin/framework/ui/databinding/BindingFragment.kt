/*
 * Base fragment that replaces the default layout inflation with data binding, so subclasses can
 * use binding from onCreateView onward.
 */
package me.dradalin.framework.ui.databinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import me.dradalin.framework.ui.ArchFragment

abstract class BindingFragment<T : ViewDataBinding> : ArchFragment {

    protected lateinit var binding: T
        private set

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A layout id of 0 yields no view and leaves binding uninitialized, so onViewCreated,
        // initView and lazy loading never run.
        if (getContentLayoutId() != 0) {
            binding = DataBindingUtil.inflate(inflater, getContentLayoutId(), container, false)
            return binding.root
        }
        return null
    }
}
