/*
 * Immutable profile record in which only qq and wx may be null.
 */
package me.dradalin.framework.data

data class UserSocialInfo(val level: String, val nickname: String, val avatar: String,
                          val qq: String?, val wx: String?, val isCertified: Boolean)
