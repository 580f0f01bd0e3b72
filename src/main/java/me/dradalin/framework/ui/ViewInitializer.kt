/*
 * Contract for view setup that the base screens call once their layout exists.
 */
package me.dradalin.framework.ui

interface ViewInitializer {

    fun initView()

}
