/*
 * Adds one InitTask named "theaterDrama" to the caller's list, using the caller's priority, the
 * drama module's KoinInit class, InitProcess.MAIN and -10 before the trailing null.
 */
package ezy.arch.initiator.generated

import com.valvovex.theater.modules.drama.KoinInit
import ezy.arch.initiator.InitTask
import ezy.arch.initiator.annotation.InitProcess

class InitLoader_theaterDrama {

    fun load(items: ArrayList<InitTask>, priority: Int) {

        items.add(
            InitTask(
                "theaterDrama",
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
