/*
 * Immutable record pairing one avatar string with one nickname.
 */
package me.dradalin.framework.data

data class WinUser(val avatar: String, val nickname: String)
