/*
 * Registers the mine fragment factory with Koin and keeps user data current. Each PrizeEvent
 * posted on LiveBus triggers a fresh user-info request, and its result updates both UserData and
 * its uid.
 */
package com.valvovex.theater.modules.mine

import android.app.Application
import com.valvovex.theater.modules.mine.ui.fragment.MineFragment
import ezy.arch.initiator.Initiator
import me.dradalin.framework.LiveBus
import me.dradalin.framework.UserData
import me.dradalin.framework.event.PrizeEvent
import me.dradalin.framework.extenstion.launchResult
import me.dradalin.framework.network.ApiHolder
import me.dradalin.framework.api.UserApi
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module

class KoinInit : Initiator {
    override fun init(app: Application) {
        loadKoinModules(module {
            factory(named("mineFragment")) { MineFragment() }
        })

        // The observer is registered with observeForever and is never removed, so it stays active
        // for the whole app process and refetches on every prize event.
        LiveBus.getLiveData(PrizeEvent::class.java).observeForever {
            // 刷新用户信息
            ApiHolder.create(null, UserApi::class.java)
                .userInfo()
                .launchResult {
                    // 更新用户数据
                    UserData.postValue(it)
                    // 推送userId
                    UserData.uid.postValue(it.userId)
                }
        }
    }

}
