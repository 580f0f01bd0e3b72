package ezy.arch.initiator

import android.app.Application

/** A start-up task. */
interface Initiator {
    fun init(app: Application)
}
