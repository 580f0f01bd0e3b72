/*
 * Adds one InitTask named "theaterHome" to the caller's list, using the caller's priority, the
 * home module's KoinInit class, InitProcess.MAIN and -10 before the trailing null.
 */
package ezy.arch.initiator.generated

import com.valvovex.theater.modules.home.KoinInit
import ezy.arch.initiator.InitTask
import ezy.arch.initiator.annotation.InitProcess

class InitLoader_theaterHome {

    fun load(items: ArrayList<InitTask>, priority: Int) {

        items.add(
            InitTask(
                "theaterHome",
                priority,
                KoinInit::class.java,
                false,
                false,
                InitProcess.MAIN,
                -10,
                null
            )
        )
    }
}
