/*
 * Binds fragment_welfare to its generated binding, and its empty initView adds no setup beyond the
 * base class.
 */
package com.valvovex.theater.modules.welfare.ui.fragment

import com.valvovex.theater.modules.welfare.R
import com.valvovex.theater.modules.welfare.databinding.FragmentWelfareBinding
import me.dradalin.framework.ui.databinding.BindingFragment

class WelfareFragment : BindingFragment<FragmentWelfareBinding>(R.layout.fragment_welfare) {

    override fun initView() {
    }
}
