/*
 * Lets the user edit their nickname. The field is filled from UserData, and a save posts the text
 * through AccountApi before refreshing UserData. A keyboard listener pushes the save button up by
 * the keyboard height, using the bottom margin read from the layout as its base. The channel code
 * decides which of two buttons is visible; both run the same save flow.
 */
package com.valvovex.theater.modules.mine.ui

import android.view.View
import android.view.ViewGroup
import com.valvovex.theater.modules.mine.R
import com.valvovex.theater.modules.mine.api.AccountApi
import com.valvovex.theater.modules.mine.databinding.ActivityNicknameBinding
import ezy.ui.extension.click
import ezy.ui.extension.stringValue
import me.dradalin.framework.UserData
import me.dradalin.framework.data.UserInfo
import me.dradalin.framework.extenstion.enqueueWithActivity
import me.dradalin.framework.extenstion.getNavigationBarHeight
import me.dradalin.framework.extenstion.setTextAndSelectEnd
import me.dradalin.framework.extenstion.showToast
import me.dradalin.framework.extenstion.text.isTextEmpty
import me.dradalin.framework.extenstion.text.setMarginBottom
import me.dradalin.framework.network.ApiHolder
import me.dradalin.framework.ui.databinding.BindingActivity
import me.dradalin.framework.util.SoftKeyboardDetector
import me.dradalin.framework.util.getChannelCode

class NicknameActivity : BindingActivity<ActivityNicknameBinding>(R.layout.activity_nickname) {
    // 按钮原始的底部外边距，软键盘弹出时在此基础上顶起
    private var bottomMargin = 0

    private val keyboardListener by lazy {
        object : SoftKeyboardDetector.KeyboardListener {
            override fun onKeyboardStateChanged(isOpen: Boolean, height: Int) {
                // The reported height includes the navigation bar, so it is subtracted to get only
                // the keyboard part.
                val keyBoardHeight: Int = height - getNavigationBarHeight()
                // For example, height 900, a navigation bar of 120 and a base margin of 40 give a
                // margin of 820 while the keyboard is open, and 40 again once it closes.
                binding.btn.setMarginBottom(if (isOpen) keyBoardHeight + bottomMargin else bottomMargin)
                binding.btn.requestLayout()
            }
        }
    }

    override fun initView() {
        setupButtons()
        initObservers()
        // If the button does not use margin layout params, the base margin stays 0.
        val layoutParams = binding.btn.layoutParams as? ViewGroup.MarginLayoutParams
        bottomMargin = layoutParams?.bottomMargin ?: 0

        // When the channel code is 4, btnLomo is shown in place of btn; otherwise btn is shown.
        if (getChannelCode() == 4) {
            binding.btn.visibility = View.GONE
            binding.btnLomo.visibility = View.VISIBLE
        } else {
            binding.btn.visibility = View.VISIBLE
            binding.btnLomo.visibility = View.GONE
        }
    }

    private fun initObservers() {
        SoftKeyboardDetector(binding.root).addListener(keyboardListener)
        // The observer is tied to this activity's lifecycle, so each value UserData emits while
        // the screen is active overwrites the field and puts the cursor at the end.
        UserData.observe(this) { fillNickname(it) }
    }

    private fun setupButtons() {
        binding.btn.click {
            // An empty field stops the save here with a toast, and no request is sent.
            if (binding.edit.isTextEmpty()) {
                showToast("请输入你的昵称")
            } else {
                ApiHolder.create(null, AccountApi::class.java)
                    .saveNickname(binding.edit.stringValue())
                    .enqueueWithActivity(this, true) {
                        showToast("修改成功")
                        // This runs only in the success callback, so a failed save does not
                        // refresh user data.
                        UserData.refresh()
                    }
            }
        }
        binding.btnLomo.click {
            if (binding.edit.isTextEmpty()) {
                showToast("请输入你的昵称")
            } else {
                ApiHolder.create(null, AccountApi::class.java)
                    .saveNickname(binding.edit.stringValue())
                    .enqueueWithActivity(this, true) {
                        showToast("修改成功")
                        UserData.refresh()
                    }
            }
        }
    }

    private fun fillNickname(info: UserInfo) {
        binding.edit.setTextAndSelectEnd(info.nickname)
    }

    /**
     * Has no body, because all loading happens through the UserData observer set up in initView.
     */
    override fun loadData(isLazy: Boolean) {

    }

}
