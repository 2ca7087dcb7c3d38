/*
 * Immutable value carrying one message string; data-class equality compares only that string.
 */
package com.wq.tgmj.data

data class RefreshMoments(
    val msg: String
)
