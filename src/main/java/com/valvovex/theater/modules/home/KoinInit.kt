/*
 * Registers with Koin, when init is called with the Application, a factory that builds a new
 * TheaterMainFragment each time the qualifier indexFragment is requested.
 */
package com.valvovex.theater.modules.home

import android.app.Application
import com.valvovex.theater.modules.home.ui.fragment.TheaterMainFragment
import ezy.arch.initiator.Initiator
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module

class KoinInit : Initiator {
    override fun init(app: Application) {
        loadKoinModules(module {
            factory(named("indexFragment")) { TheaterMainFragment() }
        })
    }
}
