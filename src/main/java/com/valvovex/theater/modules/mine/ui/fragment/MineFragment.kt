/*
 * Shows the signed-in user's profile and routes taps on its sections. Each UserInfo that UserData
 * delivers sets the binding and avatar and ends a pull-to-refresh, and the refresh itself only
 * asks UserData to reload. Every tap handler checks login first; a signed-out tap shows a toast
 * and opens login/account instead of its own target.
 */
package com.valvovex.theater.modules.mine.ui.fragment

import com.bumptech.glide.Glide
import com.valvovex.theater.modules.mine.R
import com.valvovex.theater.modules.mine.databinding.FragmentMineBinding
import ezy.handy.extension.toast
import ezy.ui.extension.click
import me.dradalin.framework.UserData
import me.dradalin.framework.ui.databinding.BindingFragment
import me.dradalin.framework.util.navigate

class MineFragment : BindingFragment<FragmentMineBinding>(R.layout.fragment_mine) {

    override fun initView() {
        observeUserInfo()
        setupClickListeners()
    }

    private fun observeUserInfo() {
        UserData.observe(this) { info ->
            binding.refreshLayout.finishRefresh()
            // A signed-out user is an empty UserInfo; the binding shows 请登录 for none.
            binding.userInfo = info.takeIf { UserData.isLoggedIn() }
            // An empty avatar starts no Glide load, so userHead keeps whatever image it already
            // showed.
            if (info.avatar != "") {
                Glide.with(this@MineFragment)
                    .load(info.avatar).into(binding.userHead)
            }
        }
    }

    private fun setupClickListeners() {
        // This only starts a reload; the observer above stops the spinner when new info arrives.
        binding.refreshLayout.setOnRefreshListener {
            UserData.refresh()
        }
        binding.userHead.click {
            // return@click leaves only this lambda, which skips the navigation below.
            if (!UserData.isLoggedIn()) {
                this@MineFragment.toast("请登录")
                navigate("login/account")
                return@click
            }
            // A signed-in tap on the head also opens login/account, the same route as the guard.
            navigate("login/account")

        }

        binding.customerLayout.click {
            if (!UserData.isLoggedIn()) {
                this@MineFragment.toast("请登录")
                navigate("login/account")
                return@click
            }
            navigate("mine/custom")
        }

        binding.followLayout.click {
            if (!UserData.isLoggedIn()) {
                this@MineFragment.toast("请登录")
                navigate("login/account")
                return@click
            }
            navigate("drama/follow")
        }

        binding.nicknameText.click {
            if (!UserData.isLoggedIn()) {
                this@MineFragment.toast("请登录")
                navigate("login/account")
                return@click
            }
            // An empty nickname leads to the nickname page
            if (binding.userInfo?.nickname == "") {
                navigate("mine/nickname")
            } else {
                navigate("login/account")
            }

        }
        binding.setLayout.click {
            if (!UserData.isLoggedIn()) {
                this@MineFragment.toast("请登录")
                navigate("login/account")
                return@click
            }
            navigate("mine/setting")
        }

    }
}
