/*
 * Whether chatting is allowed, along with a message to show.
 */
package com.wq.tgmj.data.remote

import java.io.Serializable

data class CanChatItem(
    val canChat: Boolean,
    val msg: String
) : Serializable
