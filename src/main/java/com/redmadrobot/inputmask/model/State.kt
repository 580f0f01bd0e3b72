package com.redmadrobot.inputmask.model

/**
 * A state of the mask, linked to the state that follows it.
 */
abstract class State(val child: State?) {
    /**
     * Passes a character to this state.
     */
    abstract fun accept(character: Char): Next?

    /**
     * The transition taken without input; none by default.
     */
    open fun autocomplete(): Next? {
        return null
    }

    /**
     * The next state, which must be present.
     */
    open fun nextState(): State {
        // Throws NullPointerException when no next state exists, as for the end state built with
        // null.
        return child!!
    }

    override fun toString(): String {
        // Recurses through every following state, so the whole chain is printed.
        return "BASE -> " + (child?.toString() ?: "null")
    }
}
