/*
 * Shows the About screen with the app version and name, and a row for each of upgrade, user
 * agreement and privacy policy.
 */
package com.valvovex.theater.modules.mine.ui

import com.valvovex.theater.modules.mine.R
import com.valvovex.theater.modules.mine.databinding.ActivityAboutUsBinding
import ezy.handy.extension.appVersionName
import ezy.handy.extension.toast
import ezy.ui.extension.click
import me.dradalin.framework.AppConfig
import me.dradalin.framework.extenstion.getString
import me.dradalin.framework.ui.databinding.BindingActivity
import me.dradalin.framework.util.navigate

class AboutUsActivity : BindingActivity<ActivityAboutUsBinding>(R.layout.activity_about_us) {
    override fun initView() {
        bindClicks()
        // A version name of 1.2.0 is shown as v1.2.0.
        binding.setText("v${appVersionName()}")
        binding.toolbar.title = "关于" + getString(R.string.app_name)
    }

    private fun bindClicks() {
        // No update check is made; the row always shows the same toast.
        binding.lytUpgrade.click {
            toast("当前已是最新版本")
        }
        binding.lytProtocol.click {
            // If the remote config has not loaded yet, the value is null and the tap does nothing;
            // the privacy row behaves the same way.
            AppConfig.configLiveData.value?.let { config ->
                navigate(config.userAgreement)
            }
        }
        binding.lytPrivate.click {
            AppConfig.configLiveData.value?.let { config ->
                navigate(config.privacyPolicy)
            }
        }
    }
}
