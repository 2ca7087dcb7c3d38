package com.wq.tgmj.data.remote

import java.io.Serializable

/**
 * One row of the invite ranking. sumMoney is in fen.
 */
data class InviteTopItem(
    val nickname: String,
    val avatar: String,
    val count: Int,
    val sumMoney: Int
) : Serializable
