package com.redmadrobot.inputmask.a.a

class b protected constructor() : com.redmadrobot.inputmask.a.c(null) {
    private var a: Char = 0.toChar()

    /**
     * Even without input, the fixed character is produced, marked unaccepted.
     */
    override fun a(): com.redmadrobot.inputmask.a.b {
        return com.redmadrobot.inputmask.a.b(b(), a, false, a)
    }

    override fun a(input: Char): com.redmadrobot.inputmask.a.b {
        // A match echoes the input as output; any other input yields the fixed character instead,
        // unaccepted.
        if (a == input) {
            return com.redmadrobot.inputmask.a.b(b(), input, true, input)
        }

        return com.redmadrobot.inputmask.a.b(b(), a, false, a)
    }

    override fun toString(): String {
        return "{" + a + "} -> " + (if (c() == null) "null" else c().toString())
    }
}
