package com.redmadrobot.inputmask.a

/**
 * A string together with a caret position in it.
 */
class a_2(string: String, caretPosition: Int) {
    private val a: String = string
    private val b: Int = caretPosition

    fun a(): String {
        return a
    }

    fun b(): Int {
        return b
    }

    /**
     * Equal only when both string and caret position match; an identical reference returns true at
     * once.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is a_2) {
                if (a == other.a && b == other.b) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Example: "ab" hashes to 3105, so caret 1 gives 3105 * 31 + 1 = 96256.
        return a.hashCode() * 31 + b
    }

    override fun toString(): String {
        return "CaretString(string=" + a + ", caretPosition=" + b + ")"
    }
}
