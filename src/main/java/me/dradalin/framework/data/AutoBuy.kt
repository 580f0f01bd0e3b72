/*
 * Describes an automatic selling service: whether it exists, its expiry and its price.
 */
package me.dradalin.framework.data

data class AutoBuy(
        //是否有自动出售服务
        val hasService: Boolean,
        //过期时间
        val expires: Long,
        //价格
        val price: String)
