/*
 * Adds a Koin module from which callers can resolve DramaFragment by the qualifier dramaFragment
 * once init has run.
 */
package com.valvovex.theater.modules.drama

import android.app.Application
import com.valvovex.theater.modules.drama.ui.fragment.DramaFragment
import ezy.arch.initiator.Initiator
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module

class KoinInit : Initiator {
    override fun init(app: Application) {
        loadKoinModules(module {
            // Registered as a factory, so each lookup builds a new DramaFragment.
            factory(named("dramaFragment")) { DramaFragment() }
        })
    }
}
