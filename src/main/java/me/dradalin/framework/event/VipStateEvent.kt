/*
 * Declares no members; two instances are equal only when they are the same object.
 */
package me.dradalin.framework.event

class VipStateEvent
