/*
 * Shows an authorization screen and reports the user's choice to its caller through the result
 * Intent. If no user is logged in, it first opens the login screen under request code 264, and a
 * cancelled login counts as a refusal. Agreeing calls fqAuth and returns code 1 with the token.
 * Refusing or closing returns code 2 with no data. Each of these outcomes sets RESULT_OK, so
 * callers must read the code extra to tell them apart.
 */
package com.valvovex.theater.modules.main.ui

import android.app.Activity
import android.content.Intent
import com.valvovex.theater.modules.main.R
import com.valvovex.theater.modules.main.api.AuthApi
import com.valvovex.theater.modules.main.databinding.ActivityAuthBinding
import com.valvovex.theater.modules.main.ui.login.LoginActivity
import ezy.ui.extension.click
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.enqueueWithActivity
import me.dradalin.framework.network.ApiHolder
import me.dradalin.framework.ui.databinding.BindingActivity

class AuthActivity : BindingActivity<ActivityAuthBinding>(R.layout.activity_auth) {

    override fun initView() {

        supportActionBar?.title = ""

        binding.setBadgeRes(R.mipmap.ic_alliance)

        // Login opens on top of this screen, and its outcome comes back in onActivityResult under
        // request code 264.
        if(!UserData.isLoggedIn()){
            val intent = Intent(this@AuthActivity, LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("isAuth",true)
            startActivityForResult(intent,264)
        }
        observeUser()
        bindClicks()
    }

    private fun observeUser() {
        // Binds each user that UserData reports into the layout, with the observation tied to this
        // activity.
        UserData.observe(this) { user ->
            binding.setUserInfo(user)
        }
    }


    private fun bindClicks() {

        binding.btnRefuse.click {
            finishWithResult()
        }

        binding.btnAgree.click {

            // The result is set only inside the callback, and code 1 carries the returned token in
            // the data extra.
            ApiHolder.api<AuthApi>().fqAuth().enqueueWithActivity(
                this@AuthActivity, true
            ) {
                setResult(Activity.RESULT_OK, buildResult(1, it.token))
                finish()
            }
        }

        binding.ivClose.click {
            finishWithResult()
        }
    }

    /**
     * Caller contract: code 1 means authorized with the token in data, and code 2 means refused
     * with data left null.
     */
    private fun buildResult(code: Int, data: String? = null): Intent {
        return Intent().apply {
            putExtra("data", data)
            putExtra("code", code)
        }
    }

    private fun finishWithResult() {
        setResult(Activity.RESULT_OK, buildResult(2))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Login was cancelled, so the authorization is refused
        if(requestCode==264){
            if(resultCode==Activity.RESULT_CANCELED){
                finishWithResult()
            }
        }
    }

}
