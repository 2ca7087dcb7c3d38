/*
 * Immutable value carrying one message string; data-class equality and hashing compare only that
 * string.
 */
package com.wq.tgmj.data

data class OfflineEvent(
    val msg: String
)
