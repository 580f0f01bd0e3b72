/*
 * Two hand-written task loaders, for the modules sample and other, each add InitTask entries to
 * the list they are given. Every task class records its name in the shared runs list when init is
 * called, so a test can read the order the tasks ran in.
 */
package ezy.arch.initiator.generated

import android.app.Application
import ezy.arch.initiator.InitTask
import ezy.arch.initiator.Initiator
import ezy.arch.initiator.annotation.InitProcess

/** A module's task list, in the form the generated InitLoaders take, for InitiatorsTest. */
class InitLoader_sample {
    fun load(items: ArrayList<InitTask>, priority: Int) {
        // The entries are added in an order that differs from the one the test expects, so the
        // result reflects sorting rather than insertion; only Deferred passes true in the fourth
        // argument.
        items.add(InitTask("sample", priority, Last::class.java, false, false, InitProcess.MAIN, -100, null))
        items.add(InitTask("sample", priority, Deferred::class.java, true, false, InitProcess.MAIN, 5, null))
        items.add(InitTask("sample", priority, First::class.java, false, false, InitProcess.MAIN, 2, null))
        items.add(InitTask("sample", priority, Module::class.java, false, false, InitProcess.MAIN, 0, null))
    }

    class Last : Recorded("last")
    class Deferred : Recorded("deferred")
    class First : Recorded("first")
    class Module : Recorded("sample")

    open class Recorded(private val name: String) : Initiator {
        override fun init(app: Application) {
            runs += name
        }
    }

    companion object {
        /**
         * Shared by every task and both loaders, and kept across tests; the test clears it before
         * starting.
         */
        val runs = mutableListOf<String>()
    }
}

class InitLoader_other {
    fun load(items: ArrayList<InitTask>, priority: Int) {
        items.add(InitTask("other", priority, Other::class.java, false, false, InitProcess.MAIN, 0, null))
    }

    class Other : InitLoader_sample.Recorded("other")
}
