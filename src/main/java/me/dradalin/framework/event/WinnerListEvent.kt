/*
 * Carries no data fields; instances are distinguished only by reference.
 */
package me.dradalin.framework.event

class WinnerListEvent
