/*
 * Pairs a StartupPage with a numeric userId as one immutable value.
 */
package me.dradalin.framework.data

data class Startup(
        val startupPage: StartupPage,
        val userId: Int)
