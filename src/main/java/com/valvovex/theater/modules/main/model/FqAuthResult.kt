/*
 * Response model with a single nullable token, null by default.
 */
package com.valvovex.theater.modules.main.model

class FqAuthResult {

    val token: String? = null

}
