/*
 * One moment in a feed. isLike is mutable, unlike the other fields, and content may be null.
 */
package com.wq.tgmj.data.remote

import java.io.Serializable

data class MomentsInfo(
    val dynamicId: String,
    val memberId: String,
    val nickName: String,
    val content: String?,
    val likeCount: Int,
    var isLike: Boolean,
    val createTime: Long
) : Serializable
