/*
 * Declares an empty interface; implementers have no members to provide.
 */
package com.valvovex.theater.modules.main.api

interface ApiMarker {
}
