/*
 * Adds one InitTask named "theaterWelfare" to the caller's list, using the caller's priority, the
 * welfare module's KoinInit class, InitProcess.MAIN and -10 before the trailing null.
 */
package ezy.arch.initiator.generated

import com.valvovex.theater.modules.welfare.KoinInit
import ezy.arch.initiator.InitTask
import ezy.arch.initiator.annotation.InitProcess

class InitLoader_theaterWelfare {

    fun load(items: ArrayList<InitTask>, priority: Int) {

        items.add(
            InitTask(
                "theaterWelfare",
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
