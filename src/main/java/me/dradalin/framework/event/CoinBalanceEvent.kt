/*
 * Empty class with no fields, so instances carry no data and compare by identity.
 */
package me.dradalin.framework.event

class CoinBalanceEvent
