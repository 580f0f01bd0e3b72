/*
 * Holds a single immutable boolean stop flag, fixed at construction.
 */
package com.valvovex.theater.modules.home.state

class StopFlag(val stop: Boolean)
