package ezy.arch.initiator

import android.app.ActivityManager
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.util.Log
import ezy.arch.initiator.annotation.InitProcess
import kotlin.concurrent.thread

/**
 * Runs the start-up tasks of the given modules: each module's generated
 * ezy.arch.initiator.generated.InitLoader_<module> lists them (a module without one is skipped),
 * with the module's place in the list as their priority (the first module highest). Tasks run by
 * order, then priority, highest first; deferred ones on the main thread's next turn, background
 * ones on a worker thread; MAIN tasks only in the main process.
 */
object Initiators {
    private const val TAG = "ezy.arch.initiator"

    fun start(app: Application, modules: Array<String>) {
        val tasks = ArrayList<InitTask>()
        modules.forEachIndexed { index, name ->
            val module = name.replace("[^0-9a-zA-Z_]+".toRegex(), "")
            try {
                val loader = Class.forName("ezy.arch.initiator.generated.InitLoader_$module").newInstance()
                loader.javaClass.getMethod("load", ArrayList::class.java, Int::class.javaPrimitiveType)
                    .invoke(loader, tasks, modules.size - index)
            } catch (e: ClassNotFoundException) {
                Log.w(TAG, "There is no InitLoader in module: $module.")
            }
        }
        val mainProcess = isMainProcess(app)
        val handler = Handler(Looper.getMainLooper())
        tasks.filter { it.process != InitProcess.MAIN || mainProcess }
            .sortedWith(compareByDescending<InitTask> { it.order }.thenByDescending { it.priority })
            .forEach { task ->
                val run = { task.clazz.newInstance().init(app) }
                when {
                    task.background -> thread(name = task.clazz.simpleName) { run() }
                    task.deferred -> handler.post { run() }
                    else -> run()
                }
            }
    }

    private fun isMainProcess(app: Application): Boolean {
        val pid = Process.myPid()
        val manager = app.getSystemService(Application.ACTIVITY_SERVICE) as ActivityManager
        val name = manager.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
        return name == null || name == app.packageName
    }
}
