/*
 * Bottom bar for a drama. It inflates its data-bound layout into itself and lets the owner bind a
 * DPDrama, attach handlers for the choice-sets and follow buttons, and toggle the follow button's
 * selected look.
 */
package com.valvovex.theater.modules.home.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.bytedance.sdk.dp.DPDrama
import com.valvovex.theater.modules.home.R
import com.valvovex.theater.modules.home.databinding.DramaBottomMsgBinding
import ezy.ui.extension.click

class DramaMsgView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the inflated layout as this FrameLayout's child during construction.
     */
    private val binding: DramaBottomMsgBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
        R.layout.drama_bottom_msg, this, true)

    fun setData(data: DPDrama) {
        binding.setDrama(data)
    }

    fun setChoiceSets(action: () -> Unit) {
        binding.choiceSets.click { action() }
    }

    fun setFollowClickListener(action: (View) -> Unit) {
        binding.followText.click { action(it) }
    }

    /**
     * Changes the selection state only and does not invoke the follow click handler.
     */
    fun setFollowState(isFollow: Boolean) {
        binding.followText.isSelected = isFollow
    }
}
