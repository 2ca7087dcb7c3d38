package com.wq.tgmj.data

/**
 * Posted when the viewer likes or unlikes a member, so lists showing that member follow.
 */
data class LikeChangeEvent(
    val memberId: String,
    val isLike: Boolean
)
