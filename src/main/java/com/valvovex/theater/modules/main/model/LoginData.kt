/*
 * Immutable login reply: user id, token and whether the user is new. toString replaces the
 * generated one with a Login(...) label.
 */
package com.valvovex.theater.modules.main.model

data class LoginData(
        /** id **/
        val userId: String,

        /** token **/
        val token: String,

        /** 是否为新用户 **/
        val isFirst: Boolean
) {

    override fun toString(): String {
        return "Login(userId=$userId, token=$token, isFirst=$isFirst)"
    }
}
