/*
 * Decides whether an ad may be shown for an activity class: the class must not have been exempted
 * through addExemptActivity, and more than two minutes must have passed since both
 * lastBackgroundTime and lastOtherTime. AppContext's activity tracker calls markBackgrounded when
 * the last started ArchActivity stops.
 */
package me.dradalin.framework

import android.app.Activity

object ActivityGate {

    /**
     * 最后一次后台时间
     */
    private var lastBackgroundTime = 0L
    private var lastOtherTime = 0L
    private val classNames = arrayListOf<String>()

    fun addExemptActivity(activityClass: Class<out Activity>) {
        val className = activityClass.name
        if (!classNames.contains(className)) classNames.add(className)
    }

    fun shouldShowAd(activityClass: Class<out Activity>): Boolean {
        val className = activityClass.name
        // The limit is 60 * 2 * 1000 = 120000 ms and must be strictly exceeded; because both
        // timestamps start at 0, the time checks pass until markBackgrounded first runs.
        return !classNames.contains(className) &&
                (System.currentTimeMillis() - lastBackgroundTime) > 60L * 2 * 1000 &&
                (System.currentTimeMillis() - lastOtherTime > 60L * 2 * 1000)
    }

    /**
     * 记录进入后台时间
     */
    fun markBackgrounded() {
        lastBackgroundTime = System.currentTimeMillis()
    }

}
