/*
 * Adds one InitTask named "theaterMine" to the caller's list, using the caller's priority, the
 * mine module's KoinInit class, InitProcess.MAIN and -10 before the trailing null.
 */
package ezy.arch.initiator.generated

import com.valvovex.theater.modules.mine.KoinInit
import ezy.arch.initiator.InitTask
import ezy.arch.initiator.annotation.InitProcess

class InitLoader_theaterMine {

    fun load(items: ArrayList<InitTask>, priority: Int) {

        items.add(
            InitTask(
                "theaterMine",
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
