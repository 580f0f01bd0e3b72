package com.redmadrobot.inputmask.a.a

/**
 * Terminal state: no successor, and every input returns null.
 */
class a_2 : com.redmadrobot.inputmask.a.c(null) {
    override fun a(input: Char): com.redmadrobot.inputmask.a.b? {
        return null
    }

    override fun toString(): String {
        return "EOL"
    }
}
