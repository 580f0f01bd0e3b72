/*
 * Adds a Koin module when init runs, binding the qualifier welfareFragment to a factory, so each
 * lookup builds a new WelfareFragment rather than sharing one.
 */
package com.valvovex.theater.modules.welfare

import android.app.Application
import com.elvishew.xlog.XLog
import com.valvovex.theater.modules.welfare.ui.fragment.WelfareFragment
import ezy.arch.initiator.Initiator
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module

class KoinInit : Initiator {
    override fun init(app: Application) {
        XLog.d("KoinInit welfare")
        loadKoinModules(module {

            factory(named("welfareFragment")) {
                WelfareFragment()
            }
        })
    }
}
