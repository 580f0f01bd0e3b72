package com.redmadrobot.inputmask.model

/**
 * The result of passing a character to a state. Immutable.
 *
 * @param state the next state
 * @param insert the character taken by the state
 * @param pass whether the passed character matched the state
 * @param value the character the state puts out, if any; nullable because a state may emit
 * nothing, and the non-writing state passes null here
 */
class Next(val state: State, val insert: Char?, val pass: Boolean, val value: Char?)
