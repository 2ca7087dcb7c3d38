/*
 * Immutable value carrying one message string; equality, hashing and toString derive from that
 * string.
 */
package com.wq.tgmj.data

data class OnNewLookMeEvent(
    val msg: String
)
