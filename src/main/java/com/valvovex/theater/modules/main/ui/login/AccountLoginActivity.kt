/*
 * Runs a phone-number login screen in which the user asks for an SMS code and then logs in with
 * it. Two text watchers restyle the login and get-code buttons as the fields change. Both click
 * handlers first require the agreement checkbox to be selected. The get-code request starts a
 * 60-second countdown, and the isCounting flag stops the account watcher from restyling the
 * get-code button while it runs. A successful login posts the returned token, refreshes UserData
 * and opens the main page.
 */
package com.valvovex.theater.modules.main.ui.login

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import com.valvovex.theater.modules.main.R
import com.valvovex.theater.modules.main.api.AuthApi
import com.valvovex.theater.modules.main.helper.openMainPage
import com.valvovex.theater.modules.main.databinding.ActivityAccountLoginBinding
import ezy.handy.extension.toast
import ezy.ui.background.ShadowedTextView
import ezy.ui.extension.click
import ezy.ui.extension.stringValue
import me.dradalin.framework.AppConfig
import me.dradalin.framework.isLoginLimited
import me.dradalin.framework.UserData
import me.dradalin.framework.api.SmsApi
import me.dradalin.framework.extenstion.enqueueWithActivity
import me.dradalin.framework.extenstion.getString
import me.dradalin.framework.extenstion.setEnabledWithColors
import me.dradalin.framework.extenstion.startCountdown
import me.dradalin.framework.extenstion.text.isTextEmpty
import me.dradalin.framework.network.ApiHolder
import me.dradalin.framework.ui.databinding.BindingActivity
import me.dradalin.framework.util.isPrivacyPolicyAgreed
import me.dradalin.framework.util.navigate

class AccountLoginActivity : BindingActivity<ActivityAccountLoginBinding>(R.layout.activity_account_login) {

    /**
     * Set to true on every countdown tick and back to false when the countdown finishes; while it
     * is true, edits to the account field leave the get-code button's style alone.
     */
    private var isCounting = false

    override fun initView() {
        initListeners()
        binding.setProtocolName(getString(R.string.app_name))
        binding.editPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable) {
                // The same expression appears in both watchers because either field may be the
                // last one edited. For example, a filled account with an empty editPassword gives
                // false, so the login button keeps the disabled style.
                binding.btnLogin.applyButtonStyle(!binding.editPassword.isTextEmpty() && !binding.editAccount.isTextEmpty())
            }
        })
        binding.editAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable) {
                binding.btnLogin.applyButtonStyle(!binding.editPassword.isTextEmpty() && !binding.editAccount.isTextEmpty())
                if (!isCounting){
                    // The get-code button depends only on the account field, since the code is
                    // requested before editPassword is filled.
                    binding.tvGetCode.applyButtonStyle(s.isNotEmpty())
                }
            }
        })
        // The watchers only react to edits, so this sets the starting style of both buttons before
        // any typing.
        binding.tvGetCode.applyButtonStyle(false)
        binding.btnLogin.applyButtonStyle(false)
    }

    private fun initListeners() {
        binding.btnLogin.click {
            // With the checkbox unselected, a toast is shown and no request is made; the get-code
            // handler below uses the same guard.
            if (!binding.ivCheck.isSelected){
                this@AccountLoginActivity.toast("请仔细阅读并同意${getString(R.string.app_name)}相关协议")
                return@click
            }

            if (validateInput()) {
                // The request goes out only after validateInput passes. Its result is handled in
                // order: store the token, refresh the user data, then leave for the main page.
                ApiHolder.create(null, AuthApi::class.java).phoneLogin(
                    binding.editAccount.stringValue(),
                    binding.editPassword.stringValue()
                ).enqueueWithActivity(
                    this@AccountLoginActivity,
                    true,
                    onResult = { data ->
                        UserData.token.postValue(data.token)
                        UserData.refresh()
                        openMainPage(this@AccountLoginActivity)
                    }
                )
            }
        }
        binding.tvGetCode.click {
            if (!binding.ivCheck.isSelected){
                this@AccountLoginActivity.toast("请仔细阅读并同意${getString(R.string.app_name)}相关协议")
                return@click
            }

            // The SMS request takes the account text as it stands; validateInput is not called on
            // this path.
            ApiHolder.create(null, SmsApi::class.java).sendLoginCode(binding.editAccount.stringValue())
                .enqueueWithActivity(
                    this@AccountLoginActivity,
                    onResult = {
                        this@AccountLoginActivity.toast("验证码已发送到手机，请注意查收")
                        binding.tvGetCode.applyButtonStyle(false)
                        // 60-second resend countdown: finish callback first, then the per-tick callback
                        lifecycleScope.startCountdown(
                            60,
                            {
                                // The finish callback re-enables the button whether or not the
                                // account field still has text, and it replaces the countdown
                                // label with a resend label.
                                isCounting = false
                                binding.tvGetCode.applyButtonStyle(true)
                                binding.tvGetCode.text = "重新获取"
                                binding.tvGetCode.setTextColor(me.dradalin.framework.extenstion.getColor(R.color.white))
                            },
                            {
                                isCounting = true
                                // The value the countdown passes on each tick is shown in the
                                // label until the finish callback runs.
                                binding.tvGetCode.text = "${it}秒可重发"
                                binding.tvGetCode.setTextColor(me.dradalin.framework.extenstion.getColor(R.color.color_light_brown))
                            }
                        )
                    }
                )
        }

        // The starting selection comes from the agreement stored by ProtocolDialog's confirm
        // button. Toggling the checkbox here only changes its selection and does not change the
        // stored value.
        binding.ivCheck.isSelected = application.isPrivacyPolicyAgreed()
        binding.ivCheck.click {
            it.isSelected = !it.isSelected
        }
        binding.tvUserProtocol.click {
            // When the config has not loaded yet, the value is null and the click does nothing.
            AppConfig.configLiveData.value?.let{
                navigate(it.userAgreement)
            }
        }
        binding.tvPrivate.click {
            AppConfig.configLiveData.value?.let{
                navigate(it.privacyPolicy)
            }
        }

    }

    /**
     * Passes the flag and two fixed colour pairs to setEnabledWithColors, so every button on this
     * screen shares one enabled look and one disabled look.
     */
    private fun ShadowedTextView.applyButtonStyle(enable: Boolean) {
        setEnabledWithColors(enable, "#FF222222,#FF222222", "#FFE6E6E6,#FFE6E6E6")
    }

    private fun validateInput(): Boolean {
        // Only the first matching case shows a message and returns false. The function returns
        // true only when no case matches.
        when {
            binding.editAccount.isTextEmpty() -> {
                toast("请输入账号")
                return false
            }

            binding.editPassword.isTextEmpty() -> {
                toast("请输入验证码")
                return false
            }

            // The checks run in order and only the first failure shows a message, so the login
            // limit is only reported once both fields are filled.
            isLoginLimited()->{
                toast("敬请期待", gravity = Gravity.CENTER)
                return false
            }
        }
        return true
    }

}
