/*
 * Holds no properties, so every instance differs only by reference.
 */
package me.dradalin.framework.event

class UserInfoEvent
