/*
 * isSelected lies outside the constructor, so equals, hashCode and toString ignore it, and copy
 * resets it to false.
 */
package me.dradalin.framework.data

data class VipItem(val type: Int, val name: String, val price: String) {
    var isSelected = false
}
