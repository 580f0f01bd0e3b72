/*
 * Field-less class; equality between instances falls back to object identity.
 */
package me.dradalin.framework.event

class PrizeEvent
