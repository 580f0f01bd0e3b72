/*
 * Pairs a string with a caret index and gives value equality over both, so two instances with the
 * same text and caret compare and hash alike.
 */
package com.redmadrobot.inputmask.model

/**
 * A string together with a caret position in it.
 */
class CaretString(val string: String, val caretPosition: Int) {

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is CaretString) {
                if (string == other.string && caretPosition == other.caretPosition) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The string hash is multiplied by 31 before adding the caret; Int overflow wraps.
        return string.hashCode() * 31 + caretPosition
    }

    override fun toString(): String {
        return "CaretString(string=" + string + ", caretPosition=" + caretPosition + ")"
    }
}
