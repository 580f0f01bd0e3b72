/*
 * Three constants whose ordinals run 0, 1, 2 in declaration order.
 */
package me.dradalin.framework.event

enum class CoinChangeType {
    RESET, PLUS, MINUS
}
