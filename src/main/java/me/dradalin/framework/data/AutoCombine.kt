/*
 * Describes an automatic recycling service with its expiry, scene id and price.
 */
package me.dradalin.framework.data

data class AutoCombine(
        //是否有自动回收服务
        val hasAutoCombineService: Boolean,
        //过期时间
        val expires: Long,
        val sceneId: String,
        //价格
        val price: String)
