/*
 * Shows a dialog that cannot be cancelled and that holds the protocol text, with its links filled
 * in from the app config. The init block sets the view, binds the buttons, configures the window
 * and then observes the config, so the text is rebuilt on each config update while the root view's
 * lifecycle allows it. Confirm stores the agreement and runs action; cancel runs refuseAction.
 * Both buttons dismiss the dialog.
 */
package com.valvovex.theater.modules.main.ui.protocol

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import androidx.databinding.DataBindingUtil
import com.valvovex.theater.modules.main.R
import com.valvovex.theater.modules.main.helper.makeLinksClickable
import com.valvovex.theater.modules.main.databinding.DialogProtocolBinding
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import me.dradalin.framework.AppConfig
import me.dradalin.framework.AppContext
import me.dradalin.framework.data.ConfigInit
import me.dradalin.framework.extenstion.getString
import me.dradalin.framework.lifecycle.ViewLifecycle
import me.dradalin.framework.util.applyDefaultAnimation
import me.dradalin.framework.util.setPrivacyPolicyAgreed

class ProtocolDialog(
    context: Context,
    private val action: () -> Unit,
    private val refuseAction: () -> Unit
) : CustomDialog(context) {

    /**
     * The binding is inflated without a parent and is attached as the dialog's content by setView
     * in init.
     */
    private val binding = DataBindingUtil.inflate<DialogProtocolBinding>(
        layoutInflater, R.layout.dialog_protocol, null, false
    )

    init {
        setView(binding.root)
        bindButton()
        initView()
        observeConfig()
    }

    private fun observeConfig() {
        AppConfig.configLiveData.observe(ViewLifecycle(binding.root)) { config ->
            config.applyFormat()
        }
    }

    // Substitutes the placeholder links in the protocol text with the configured URLs
    private fun ConfigInit.applyFormat() {
        // Every occurrence of each placeholder is replaced, so a link written with the
        // user-agreement placeholder ends up pointing at the configured userAgreement URL.
        val content = getString(R.string.protocol)
            .replace("http://protocol", userAgreement)
            .replace("http://private", privacyPolicy)
        // Without LinkMovementMethod, the links in the TextView would not respond to taps.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
        binding.contentText.text = makeLinksClickable(Html.fromHtml(content))
    }

    private fun initView() {
        applyDefaultAnimation()
        setDimAmount(0.7f)
        setCanceledOnTouchOutside(false)
        // Back presses and taps outside do not close the dialog, which leaves the two buttons as
        // its way out.
        setCancelable(false)
        binding.root.layoutParams.width = dp2px(280f)
    }

    private fun bindButton() {
        binding.btnCancel.click {
            refuseAction()
            dismiss()
        }
        binding.btnConfirm.click {
            // The agreement is stored before action runs, so the action and any later
            // AccountLoginActivity checkbox read it as agreed.
            AppContext.application.setPrivacyPolicyAgreed(true)
            action()
            dismiss()
        }
    }

}
