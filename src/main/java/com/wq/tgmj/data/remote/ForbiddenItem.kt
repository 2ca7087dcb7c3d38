/*
 * A member's login and talk ban flags, kept as integers.
 */
package com.wq.tgmj.data.remote

import java.io.Serializable

data class ForbiddenItem(
    val memberId: String,
    val forbiddenLoginFlag: Int,
    val forbiddenTalkFlag: Int
) : Serializable
