package com.redmadrobot.inputmask.a.a

/**
 * Like the echoing state, but output is always null, so nothing is written.
 */
class c protected constructor() : com.redmadrobot.inputmask.a.c(null) {
    private var a: Char = 0.toChar()

    override fun a(): com.redmadrobot.inputmask.a.b {
        return com.redmadrobot.inputmask.a.b(b(), a, false, null)
    }

    override fun a(input: Char): com.redmadrobot.inputmask.a.b {
        // Only an exact match is accepted; other input reports the fixed character as unaccepted.
        if (a == input) {
            return com.redmadrobot.inputmask.a.b(b(), input, true, null)
        }

        return com.redmadrobot.inputmask.a.b(b(), a, false, null)
    }

    override fun toString(): String {
        return "" + a + " -> " + (if (c() == null) "null" else c().toString())
    }
}
