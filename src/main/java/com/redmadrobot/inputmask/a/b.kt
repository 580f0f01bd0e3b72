package com.redmadrobot.inputmask.a

/**
 * The result of passing a character to a state.
 *
 * @param state the next state
 * @param character the character taken by the state
 * @param accepted whether the passed character matched the state
 * @param output the character the state puts out, if any
 */
class b(state: c, character: Char?, accepted: Boolean, output: Char?) {
    /**
     * Immutable; each getter returns its constructor value unchanged.
     */
    private val a: c = state
    private val b: Char? = character
    private val c: Boolean = accepted
    /**
     * Nullable because a state may emit nothing; the non-writing state passes null here.
     */
    private val d: Char? = output

    fun a(): c {
        return a
    }

    fun b(): Char? {
        return b
    }

    fun c(): Boolean {
        return c
    }

    fun d(): Char? {
        return d
    }
}
