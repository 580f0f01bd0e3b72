/*
 * Declares an empty interface with no methods or properties.
 */
package me.dradalin.framework.api

interface BaseApi {

}
