/*
 * Holds a user's profile and status flags; isFirstLottery alone can change after construction, and
 * aliNickname alone may be null.
 */
package me.dradalin.framework.data

data class UserInfo(
        val userId: String,
        val nickname: String,
        val avatar: String,
        val mobile: String,
        val isCertified: Int,
        val isFinishedGuide: Boolean,
        val hasVipService: Boolean,
        val hasNewVote: Boolean,
        var isFirstLottery: Boolean,
        val isRebind: Boolean,
        val aliNickname: String?
)
