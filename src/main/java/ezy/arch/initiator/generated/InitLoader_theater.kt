/*
 * Appends seven InitTask entries, all named "theater", to the list passed to load, one for each
 * init class imported here. All seven use the caller's priority and InitProcess.MAIN. They go in a
 * fixed order, so a caller that reads the list in insertion order sees RouterInit first and
 * SocialInit last. The entries differ only in their class, their fourth argument and the integer
 * before the trailing null.
 */
package ezy.arch.initiator.generated

import com.valvovex.theater.init.BaseInit
import com.valvovex.theater.init.KoinInit
import com.valvovex.theater.init.RouterInit
import com.valvovex.theater.init.SessionInit
import com.valvovex.theater.init.SocialInit
import com.valvovex.theater.init.UmsdkInit
import com.valvovex.theater.init.ViewInit
import ezy.arch.initiator.InitTask
import ezy.arch.initiator.annotation.InitProcess

class InitLoader_theater {

    /**
     * Nothing is removed or checked for duplicates, so calling load twice on the same list adds
     * every task again.
     */
    fun load(items: ArrayList<InitTask>, priority: Int) {

        items.add(
            InitTask(
                "theater",
                priority,
                RouterInit::class.java,
                false,
                false,
                InitProcess.MAIN,
                2,
                null
            )
        )
        items.add(
            InitTask(
                "theater",
                priority,
                SessionInit::class.java,
                false,
                false,
                InitProcess.MAIN,
                1,
                null
            )
        )
        // UmsdkInit, ViewInit and SocialInit are the three entries that pass true as the fourth
        // argument; the other four pass false.
        items.add(
            InitTask(
                "theater",
                priority,
                UmsdkInit::class.java,
                true,
                false,
                InitProcess.MAIN,
                0,
                null
            )
        )
        // BaseInit carries -100, the lowest value in that slot here, against 2, 1 and 0 for the
        // other entries.
        items.add(
            InitTask(
                "theater",
                priority,
                BaseInit::class.java,
                false,
                false,
                InitProcess.MAIN,
                -100,
                null
            )
        )
        items.add(
            InitTask(
                "theater",
                priority,
                ViewInit::class.java,
                true,
                false,
                InitProcess.MAIN,
                0,
                null
            )
        )
        items.add(
            InitTask(
                "theater",
                priority,
                KoinInit::class.java,
                false,
                false,
                InitProcess.MAIN,
                0,
                null
            )
        )
        items.add(
            InitTask(
                "theater",
                priority,
                SocialInit::class.java,
                true,
                false,
                InitProcess.MAIN,
                0,
                null
            )
        )
    }
}
