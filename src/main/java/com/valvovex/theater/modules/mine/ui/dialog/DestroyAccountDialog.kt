/*
 * Confirmation dialog for account cancellation. It inflates its layout, sets it as the dialog
 * view, wires the buttons and sizes the window. Confirm runs the caller's action only when the
 * typed text matches the phrase, while close and cancel just dismiss.
 */
package com.valvovex.theater.modules.mine.ui.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.valvovex.theater.modules.mine.R
import com.valvovex.theater.modules.mine.databinding.DialogDestroyAccountBinding
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import ezy.ui.extension.stringValue
import me.dradalin.framework.extenstion.showToast
import me.dradalin.framework.util.applyDefaultAnimation

/**
 * 账号注销Dialog
 */
class DestroyAccountDialog(context: Context, private val action: () -> Unit) :
    CustomDialog(context) {
    private val binding: DialogDestroyAccountBinding =
        DataBindingUtil.inflate(
            this.layoutInflater, R.layout.dialog_destroy_account,
            null, false
        )

    /**
     * setView runs before initWindow, which then sets the width on the root's layout params.
     */
    init {
        setView(binding.root)
        bindClicks()
        initWindow()
    }

    private fun initWindow() {
        setDimAmount(0.70f)
        applyDefaultAnimation()
        // Converts 300dp to pixels for the dialog width.
        binding.root.layoutParams.width = dp2px(300f)
    }

    private fun bindClicks() {
        binding.ivClose.click {
            dismiss()
        }

        binding.btnCancel.click {
            dismiss()
        }

        binding.btnConfirm.click {
            // An exact string comparison with no trimming, so any other input, including empty,
            // keeps the dialog open and shows a toast.
            if (binding.input.stringValue() == "确定注销") {
                // Dismisses before running the action, so the dialog is closed before the request
                // starts.
                dismiss()
                action()
            } else {
                showToast("请输入确定注销")
            }
        }
    }
}
