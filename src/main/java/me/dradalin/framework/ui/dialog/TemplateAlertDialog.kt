/*
 * Alert dialog with a title, a message and cancel and confirm buttons, all filled in from
 * constructor arguments. Every click dismisses the dialog first and then reports back. The icon
 * calls onResult(0), cancel calls onResult(1), and confirm calls onConfirm.
 */
package me.dradalin.framework.ui.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import me.dradalin.framework.R
import me.dradalin.framework.databinding.DialogTemplateAlertBinding
import me.dradalin.framework.util.applyDefaultAnimation

class TemplateAlertDialog(
    context: Context,
    private val title: String,
    private val message: String,
    private val confirmText: String? = null,
    private val textColor: Int? = null,
    private val buttonText: String? = null,
    private val onConfirm: (() -> Unit)? = null,
    private val onResult: ((Int) -> Unit)? = null
) : CustomDialog(context) {

    private val binding: DialogTemplateAlertBinding =
        DataBindingUtil.inflate(layoutInflater, R.layout.dialog_template_alert, null, false)

    init {
        setView(binding.root)
        bindClickListeners()
        bindContent()
    }

    private fun bindContent() {
        setDimAmount(0.7f)
        applyDefaultAnimation()
        // Fixes the content width at dp2px(300f) on the inflated root's layout params.
        binding.root.layoutParams.width = dp2px(300f)
        binding.setTitle(title)
        binding.setMessage(message)
        // buttonText fills cancelText.
        binding.setConfirmText(confirmText)
        binding.setCancelText(buttonText)
        // The message colour is overridden only when one is given. Otherwise the layout's colour
        // stays.
        textColor?.let { binding.tvMessage.setTextColor(it) }
    }

    private fun bindClickListeners() {
        binding.ivIcon.click {
            dismiss()
            // 0 tells callers the dialog was closed by the icon, as opposed to 1 for the cancel
            // button.
            onResult?.invoke(0)
        }
        binding.btnCancel.click {
            dismiss()
            onResult?.invoke(1)
        }
        binding.btnConfirm.click {
            dismiss()
            // Confirm does not call onResult, so callers relying only on onResult receive nothing
            // for confirm.
            onConfirm?.invoke()
        }
    }
}
