/*
 * Toggles a shadowed text view's enabled state and, when its background is a ShadowedDrawable,
 * swaps the matching color.
 */
package me.dradalin.framework.extenstion

import ezy.ui.background.ShadowedDrawable
import ezy.ui.background.ShadowedTextView

fun ShadowedTextView.setEnabledWithColors(enabled: Boolean, enableColor: String, disableColor: String) {
    isEnabled = enabled
    (background as? ShadowedDrawable)?.setColors(if (enabled) enableColor else disableColor)
}
