package me.dradalin.framework.data

/**
 * All nine entries are non-null constructor parameters, so each must be supplied.
 */
data class Entrance(
        val trade: EntranceItem, // 交易市场
        val warehouse: EntranceItem, // 我的仓库
        val rankings: EntranceItem, // 排行榜
        val turntable: EntranceItem, // 转转赚
        val vip: EntranceItem, // vip奖励
        val combine: EntranceItem, // 合成
        val rule: EntranceItem, // 规则
        val souvenir: EntranceItem, // 限定元素
        val items: EntranceItem) {
}
