package com.wq.tgmj.data

/**
 * likeCount is the total after the change, not a plus-or-minus-one delta.
 */
data class MomentsLikeChangeEvent(
    val dynamicId: String,  // 动态 id
    val isLike: Boolean,      // 是否是点赞，true 是点赞，false 是取消点赞
    val likeCount: Int,      // 点赞总数
)
