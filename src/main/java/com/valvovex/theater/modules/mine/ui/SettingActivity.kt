/*
 * Settings screen for the signed-in account. initView wires the click handlers, hides `btn` and
 * shows the privacy entry only while privacy is not accepted. It then subscribes to UserData so
 * the phone row and the layout binding refresh on each user update. The account actions call
 * AccountApi through ApiHolder and enqueueWithActivity, and on success they clear local user state
 * and close the screen. Account cancellation first passes through DestroyAccountDialog, which asks
 * the user to type a confirmation phrase.
 */
package com.valvovex.theater.modules.mine.ui

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import com.valvovex.theater.modules.mine.R
import com.valvovex.theater.modules.mine.api.AccountApi
import com.valvovex.theater.modules.mine.databinding.ActivitySettingBinding
import com.valvovex.theater.modules.mine.ui.dialog.DestroyAccountDialog
import ezy.ui.extension.click
import me.dradalin.framework.AppConfig
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.enqueueWithActivity
import me.dradalin.framework.extenstion.getString
import me.dradalin.framework.network.ApiHolder
import me.dradalin.framework.ui.databinding.BindingActivity
import me.dradalin.framework.ui.dialog.TemplateAlertDialog
import me.dradalin.framework.util.navigate

/**
 * 设置页
 */
class SettingActivity : BindingActivity<ActivitySettingBinding>(R.layout.activity_setting) {

    override fun initView() {
        bindClicks()
        binding.btn.visibility = View.GONE
        // The privacy entry and its divider line share one condition, so they always appear or
        // hide together.
        binding.tvPrivate.isVisible = !AppConfig.privacyAccepted
        binding.privacyLine.isVisible = !AppConfig.privacyAccepted
        binding.tvAboutUs.text = "关于《${getString(R.string.app_name)}》"
        observeUser()
    }

    override fun loadData(refresh: Boolean) {
    }

    @SuppressLint("SetTextI18n")
    private fun observeUser() {
        // Runs on each user update. An empty or null mobile shows 未绑定. Otherwise the first three
        // characters and everything from index 7 on are kept, so 12345678901 becomes 123****8901.
        UserData.observe(this) { info ->
            binding.tvPhone.text = if (TextUtils.isEmpty(info.mobile)) "未绑定" else "${info.mobile?.substring(0,3)}****${info.mobile?.substring(7)}"
            binding.setUserInfo(info)
        }
    }

    private fun bindClicks() {
        binding.btn.click {
            ApiHolder.create(null, AccountApi::class.java).destroyAccount()
                .enqueueWithActivity(this,true){
                    UserData.clearUser()
                    finish()
                }
        }

        binding.lytPhone.click {
            // Reads the current user when the row is tapped rather than the last observed value,
            // then routes to binding or unbinding.
            if (TextUtils.isEmpty(UserData.getCurrentUser().mobile)) {
                navigate("mine/bindPhone")
            } else {
                navigate("mine/unbindPhone")
            }
        }
        //注销账号
        binding.btnCancelAccount.click {
            // The cancel request is sent only when the dialog invokes this callback, which happens
            // after the phrase check passes.
            DestroyAccountDialog(this) {
                ApiHolder.create(null, AccountApi::class.java).cancelAccount()
                    .enqueueWithActivity(this,true){
                        UserData.clearUser()
                        finish()
                    }
            }.show()
        }
        binding.btnLogout.click {
            TemplateAlertDialog(this,
                title = "退出登录",
                message = "确定退出登录吗？",
                confirmText = "退出",
                onConfirm = {
                    ApiHolder.create(null, AccountApi::class.java).logout()
                        .enqueueWithActivity(this,true){
                            // Logout clears the token as well as the user, while the cancel and
                            // destroy paths clear only the user.
                            finish()
                            UserData.clearToken()
                            UserData.clearUser()
                        }
                }).show()
        }
    }
}
