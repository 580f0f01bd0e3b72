/*
 * Holds one lottery entry; only countdown and wanDayExpectAmount are var, so only they can change
 * after construction.
 */
package me.dradalin.framework.data

data class Lottery(
        val name: String,// 试玩名称
        val peopleNum: String,// 已参与总人数
        val tickets: String,// 已领取彩票
        val addTickets: String,// 邀请得到的彩票
        val state: Int,
        var countdown: Long,
        val winningUser: WinningUser?,//中奖用户
        val winRate: String?,// 中奖率
        val dayExpectAmount: String?,
        var wanDayExpectAmount: String?
)
