package com.redmadrobot.inputmask.model.state

import com.redmadrobot.inputmask.model.Next
import com.redmadrobot.inputmask.model.State

/**
 * Like the echoing state, but output is always null, so nothing is written.
 */
class FreeState protected constructor() : State(null) {
    private var ownCharacter: Char = 0.toChar()

    override fun autocomplete(): Next {
        return Next(nextState(), ownCharacter, false, null)
    }

    override fun accept(character: Char): Next {
        // Only an exact match is accepted; other input reports the fixed character as unaccepted.
        if (ownCharacter == character) {
            return Next(nextState(), character, true, null)
        }

        return Next(nextState(), ownCharacter, false, null)
    }

    override fun toString(): String {
        return "" + ownCharacter + " -> " + (if (child == null) "null" else child.toString())
    }
}
