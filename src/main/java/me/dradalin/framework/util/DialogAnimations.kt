/*
 * Gives a dialog a 250 ms zoom-in from 80% size about its center on show, and a 10 ms fade to half
 * opacity on dismiss.
 */
package me.dradalin.framework.util

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import ezy.ui.dialog.CustomDialog

fun CustomDialog.applyDefaultAnimation() {
    val enterAnimation = ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
        duration = 250
    }
    val exitAnimation = AlphaAnimation(1f, 0.5f).apply {
        duration = 10
    }
    setAnimation(enterAnimation, exitAnimation)
}
