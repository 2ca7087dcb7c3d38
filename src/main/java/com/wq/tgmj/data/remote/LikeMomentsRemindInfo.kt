/*
 * A notice that a member liked a moment; the avatar URL may be null.
 */
package com.wq.tgmj.data.remote

import java.io.Serializable

data class LikeMomentsRemindInfo(
    val dynamicId: String,
    val memberId: String,
    val nickName: String,
    val avatarUrl: String?,
    val createTime: Long
) : Serializable
