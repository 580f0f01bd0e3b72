/*
 * Opens an online customer service chat. It builds a consult source with a fixed group id and a
 * robot-first flag taken from remote config. It then places the chat fragment from the Unicorn SDK
 * into the container through a fragment switcher.
 */
package com.valvovex.theater.modules.mine.ui

import android.os.Bundle
import com.elvishew.xlog.XLog
import com.valvovex.theater.modules.mine.R
import com.valvovex.theater.modules.mine.databinding.ActivityOnlineServiceBinding
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment
import ezy.ui.fragment.ProvidedFragmentSwitcher
import me.dradalin.framework.AppConfig
import me.dradalin.framework.ui.databinding.BindingActivity

class OnlineServiceActivity :
    BindingActivity<ActivityOnlineServiceBinding>(R.layout.activity_online_service) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = ConsultSource(null, "会话", null)
        source.groupId = 481345391L
        XLog.d("QIYU_groupId==481345391")
        // If the config has not loaded yet, the robot-first flag falls back to false.
        source.robotFirst = AppConfig.configLiveData.value?.openRobotInShuntMode ?: false
        ProvidedFragmentSwitcher(
            this,
            R.id.container,
            object : ProvidedFragmentSwitcher.Provider {
                // The provider ignores the name it receives and returns a new chat fragment each
                // time it is called. That fragment uses the source built above and the SDK icon
                // container from the binding.
                override fun provide(name: String): ServiceMessageFragment {
                    return Unicorn.newServiceFragment(
                        "会话",
                        source,
                        binding.sdkIconContainer
                    )
                }
            }
        ).show("fragment")

    }
}
