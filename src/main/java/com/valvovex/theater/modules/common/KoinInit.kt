/*
 * Loads a Koin module with no definitions into the global container whenever init is called with
 * the Application.
 */
package com.valvovex.theater.modules.common

import android.app.Application
import ezy.arch.initiator.Initiator
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

class KoinInit : Initiator {
    override fun init(app: Application) {
        loadKoinModules(module {
        })
    }
}
