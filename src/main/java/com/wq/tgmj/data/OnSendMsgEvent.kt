/*
 * Immutable value carrying one message string; instances with the same text compare equal.
 */
package com.wq.tgmj.data

data class OnSendMsgEvent(
    val msg: String
)
