package com.redmadrobot.inputmask.a

/**
 * A state of the mask, linked to the state that follows it.
 */
abstract class c(private val a: c?) {
    /**
     * Passes a character to this state.
     */
    abstract fun a(input: Char): b?

    /**
     * The transition taken without input; none by default.
     */
    open fun a(): b? {
        return null
    }

    /**
     * The next state, which must be present.
     */
    open fun b(): c {
        // Throws NullPointerException when no next state exists, as for the end state built with
        // null.
        return a!!
    }

    /**
     * The next state, or null.
     */
    fun c(): c? {
        return a
    }

    override fun toString(): String {
        // Recurses through every following state, so the whole chain is printed.
        return "BASE -> " + (a?.toString() ?: "null")
    }
}
