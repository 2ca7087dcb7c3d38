/*
 * Immutable value carrying one message string; equality and hashing compare only that string.
 */
package com.wq.tgmj.data

data class OpenFilterEvent(
    val msg: String
)
