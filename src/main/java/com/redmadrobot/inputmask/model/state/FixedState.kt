package com.redmadrobot.inputmask.model.state

import com.redmadrobot.inputmask.model.Next
import com.redmadrobot.inputmask.model.State

class FixedState protected constructor() : State(null) {
    private var ownCharacter: Char = 0.toChar()

    /**
     * Even without input, the fixed character is produced, marked unaccepted.
     */
    override fun autocomplete(): Next {
        return Next(nextState(), ownCharacter, false, ownCharacter)
    }

    override fun accept(character: Char): Next {
        // A match echoes the input as output; any other input yields the fixed character instead,
        // unaccepted.
        if (ownCharacter == character) {
            return Next(nextState(), character, true, character)
        }

        return Next(nextState(), ownCharacter, false, ownCharacter)
    }

    override fun toString(): String {
        return "{" + ownCharacter + "} -> " + (if (child == null) "null" else child.toString())
    }
}
