/*
 * Asks the user to confirm cancelling a follow. The cancel button only dismisses. The OK button
 * posts cancelCollect for dramaId, and once onResult fires it runs the caller's action and then
 * dismisses. The request is bound to a ViewLifecycle built on the dialog's root view, so the
 * call's scope follows that view.
 */
package com.valvovex.theater.modules.common.ui.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.valvovex.theater.modules.common.R
import com.valvovex.theater.modules.common.api.FollowApi
import com.valvovex.theater.modules.common.databinding.DialogCancelFollowBinding
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import me.dradalin.framework.extenstion.enqueueWithScope
import me.dradalin.framework.lifecycle.ViewLifecycle
import me.dradalin.framework.network.ApiHolder

/**
 * 取消追剧
 */
class CancelFollowDialog(
    context: Context,
    private val dramaId: Int,
    private val action: ()->Unit
) : CustomDialog(context) {

    private val binding = DataBindingUtil.inflate<DialogCancelFollowBinding>(
        this.layoutInflater, R.layout.dialog_cancel_follow, null, false
    )
    /**
     * Lazy, so the wrapper is created on the first OK tap rather than at construction.
     */
    private val viewLifecycle by lazy { ViewLifecycle(binding.root) }

    init {
        setView(binding.root)
        bindClicks()
    }

    private fun bindClicks() {
        binding.cancelButton.click {
            dismiss()
        }

        binding.okButton.click {
            requestCancel()
        }
    }

    /**
     * The dialog stays open while the request is pending; action runs before dismiss, and only
     * through onResult.
     */
    private fun requestCancel() {
        ApiHolder.create(null, FollowApi::class.java)
            .cancelCollect(dramaId)
            .enqueueWithScope(viewLifecycle.lifecycleScope, onResult = {
                action()
                dismiss()
            })
    }
}
