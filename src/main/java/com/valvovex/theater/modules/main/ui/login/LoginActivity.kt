/*
 * Runs the login screen: a WeChat login button, a link to account login, a privacy-agreement
 * checkbox and links to the agreement pages. Both login paths stay blocked until the checkbox is
 * selected. WeChat login first checks isLoginLimited, then asks SocialSdk for a credential and
 * sends its code to AuthApi.wxLogin. On success the token is stored and the activity either opens
 * the main page or returns RESULT_OK, depending on the isAuth argument. Back presses exit the
 * whole process only when two come within four seconds.
 */
package com.valvovex.theater.modules.main.ui.login

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import com.valvovex.theater.modules.main.R
import com.valvovex.theater.modules.main.api.AuthApi
import com.valvovex.theater.modules.main.helper.openMainPage
import com.valvovex.theater.modules.main.databinding.ActivityLoginBinding
import com.valvovex.theater.modules.main.ui.protocol.ProtocolDialog
import com.elvishew.xlog.XLog
import com.ut.device.UTDevice
import ezy.handy.delegate.ArgumentDelegate
import ezy.handy.extension.dp
import ezy.handy.extension.toast
import ezy.sdk3rd.social.SocialSdk
import ezy.ui.background.ShadowedDrawable
import ezy.ui.extension.click
import kotlin.system.exitProcess
import me.dradalin.framework.AppConfig
import me.dradalin.framework.isLoginLimited
import me.dradalin.framework.UserData
import me.dradalin.framework.AppContext
import me.dradalin.framework.extenstion.enqueueWithActivity
import me.dradalin.framework.extenstion.getDrawable2
import me.dradalin.framework.extenstion.getString
import me.dradalin.framework.network.ApiHolder
import me.dradalin.framework.ui.databinding.BindingActivity
import me.dradalin.framework.util.fixActivityLeak
import me.dradalin.framework.util.getChannelCode
import me.dradalin.framework.util.isPrivacyPolicyAgreed
import me.dradalin.framework.util.navigate
import org.koin.core.context.GlobalContext

class LoginActivity : BindingActivity<ActivityLoginBinding>(R.layout.activity_login) {

    /**
     * Read from the launch arguments under the key "isAuth" and false when absent. When true, the
     * screen is used only to authorize and return a result, not to enter the app.
     */
    private val isAuth by ArgumentDelegate(false, "isAuth")

    /**
     * Starts at 0, so the first back press always gives a delta far above 4000 and only records
     * the time.
     */
    private var lastBackPressTime: Long = 0

    override fun initView() {
        // Runs first so the click handlers and the initial checkbox state are set before the
        // privacy dialog can appear.
        initViews()

        fixActivityLeak(2)

        // -1 is passed when the Koin property "launcherRound" is not set.
        binding.setImageId(GlobalContext.get().koin.getProperty<Int>("launcherRound") ?: -1)

        binding.setProtocolName(getString(R.string.app_name))

        if (!application.isPrivacyPolicyAgreed()) {
            ProtocolDialog(this, {
                // 保存用户同意状态
                UserData.privacyAgreed.postValue(true)
            }, {
                // Refusing the privacy dialog ends the process, so the app cannot be used without
                // agreeing.
                finish()
                exitProcess(0)
            }).show()
        }

        if (isAuth) {
            // INVISIBLE rather than GONE keeps the text's layout space, so the rest of the layout
            // does not shift.
            binding.txtOtherLogin.visibility = View.INVISIBLE
        }


        // 特定渠道使用深色样式
        val isLomo = getChannelCode() == 4
        binding.setIsLomo(isLomo)

        // 微信图标动态设置
        binding.btnLogin.let {
            val icon =
                getDrawable2(if (isLomo) R.mipmap.ic_wx_login_black else R.mipmap.ic_wx_login)
            // setCompoundDrawables draws using the drawable's own bounds, so empty bounds are
            // filled from its intrinsic size.
            if (icon.bounds.isEmpty) {
                icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
            }

            binding.optionText.setCompoundDrawables(icon, null, null, null)

            binding.root.setBackgroundColor(
                me.dradalin.framework.extenstion.getColor(if (isLomo) R.color.ysf_black else R.color.white)
            )

            // 修改按钮背景色
            val drawable = (it.background as ShadowedDrawable).drawable
            // Requires btnLogin's background to be a ShadowedDrawable; any other background throws
            // ClassCastException at the cast above.
            drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            drawable.orientation = GradientDrawable.Orientation.RIGHT_LEFT
            drawable.setColors(
                if (isLomo) {
                    "#FFFFFFFF,#FFFFFFFF"
                } else {
                    "#ffFF4D29,#ffFF933A"
                }
            )
            // The corner radius is converted from dp: 5 for the dark style, 35 otherwise.
            drawable.cornerRadius = it.dp(if (isLomo) 5f else 35f).toFloat()
        }

    }

    private fun initViews() {
        val checkIcon = binding.ivCheck

        // 已同意隐私协议时默认勾选
        checkIcon.isSelected = application.isPrivacyPolicyAgreed()

        //微信登录
        binding.btnLogin.click {
            // Same gate as the account-login button: the action runs only while the checkbox is
            // selected.
            if (!checkIcon.isSelected) {
                toast(
                    "请仔细阅读并同意${getString(R.string.app_name)}相关协议"
                )
                return@click
            }
            startWeChatLogin()
        }
        // 账号登录
        binding.txtOtherLogin.click {
            if (!checkIcon.isSelected) {
                toast(
                    "请仔细阅读并同意${getString(R.string.app_name)}相关协议"
                )
                return@click
            }
            navigate("login/account")
        }


        // 同意隐私协议
        checkIcon.click {
            // Toggling changes only the view's selected state; nothing is written to UserData
            // here.
            it.isSelected = !it.isSelected
        }

        // 协议网址

        binding.tvUserProtocol.click {
            // When the config has not loaded, tapping does nothing.
            AppConfig.configLiveData.value?.let {
                navigate(it.userAgreement)
            }
        }

        binding.tvPrivate.click {
            AppConfig.configLiveData.value?.let {
                navigate(it.privacyPolicy)
            }
        }
    }

    private fun startWeChatLogin() {

        // When login is limited, a toast is shown and the WeChat SDK is never called.
        if (isLoginLimited()) {
            toast("敬请期待", gravity = Gravity.CENTER)
            return
        }
        SocialSdk.login(this, "weixin") { credential ->
            handleWeChatCredential(credential)
        }
    }

    private fun handleWeChatCredential(credential: String?) {
        XLog.d("credential ==>$credential ")
        // Only credentials prefixed with "code|" are used; substring(5) drops that five-character
        // prefix, so "code|abc" sends "abc".
        if (!credential!!.startsWith("code|")) {
            return
        }
        ApiHolder.create(null, AuthApi::class.java)
            .wxLogin(UTDevice.getUtdid(AppContext.application), credential.substring(5))
            .enqueueWithActivity(this, true) {
                // The token is posted before refresh so the refresh can use it.
                UserData.token.postValue(it.token)
                UserData.refresh()

                if (!isAuth) {
                    //跳转到主页
                    openMainPage(this)
                    finish()
                }else{
                    // the caller (AuthActivity) reads anything but RESULT_OK as a refusal
                    setResult(RESULT_OK)
                    finish()
                }

            }
    }

    override fun onBackPressed() {
        if (isSecondBackPress()) {
            super.onBackPressed()
            finishAffinity()
            exitProcess(0)
        } else {
            toast("再按一次退出程序！")
        }
    }

    /**
     * Example: a press at t records t; a press at t+3000 gives 3000 < 4000 and returns true; a
     * press at t+5000 instead records t+5000 and returns false.
     */
    private fun isSecondBackPress(): Boolean {
        val currentTime = System.currentTimeMillis()
        val delta = currentTime - lastBackPressTime // 两次按键的时间差

        // 两次按键间隔小于 4 秒时视为再次按键，否则记录本次按键时间
        return if (delta < 4000) {
            true
        } else {
            lastBackPressTime = currentTime
            false
        }
    }
}
