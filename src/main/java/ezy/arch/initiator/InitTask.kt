package ezy.arch.initiator

import ezy.arch.initiator.annotation.InitProcess

/**
 * One start-up task as a module's generated InitLoader lists it: its module, the priority the
 * loader was given, the Initiator class, whether it waits for the main thread's next turn
 * (deferred), whether it runs on a worker thread (background), its process, its order within the
 * priority (higher first) and the tasks it names as coming first.
 */
class InitTask(
    val module: String,
    val priority: Int,
    val clazz: Class<out Initiator>,
    val deferred: Boolean,
    val background: Boolean,
    val process: InitProcess,
    val order: Int,
    val dependsOn: Array<String>?
)
