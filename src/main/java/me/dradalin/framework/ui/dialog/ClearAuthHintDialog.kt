/*
 * Custom dialog that inflates its own layout and offers two actions: close, or dismiss and
 * navigate to the mine/certification route. The constructor wires the view, then the click
 * handlers, then window dimming and the default animation.
 */
package me.dradalin.framework.ui.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import me.dradalin.framework.R
import me.dradalin.framework.databinding.DialogClearAuthHintBinding
import me.dradalin.framework.util.applyDefaultAnimation
import me.dradalin.framework.util.navigate

class ClearAuthHintDialog(context: Context, private val hint: String? = null) :
    CustomDialog(context) {

    private val binding: DialogClearAuthHintBinding =
        DataBindingUtil.inflate(layoutInflater, R.layout.dialog_clear_auth_hint, null, false)

    init {
        setView(binding.root)
        bindClickListeners()
        setupWindow()
    }

    private fun setupWindow() {
        // 0.7 darkens the content behind the dialog to 70 percent dim.
        setDimAmount(0.7f)
        applyDefaultAnimation()
    }

    private fun bindClickListeners() {
        binding.tvClose.click { dismiss() }
        binding.btn.click {
            // The dialog is dismissed before navigating, so it does not remain over the
            // destination.
            dismiss()
            navigate("mine/certification")
        }
    }
}
