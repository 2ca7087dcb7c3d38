/*
 * Immutable value holding one PayEventCode result; equality compares that result only.
 */
package com.wq.tgmj.data

data class PayEvent(
    val result: PayEventCode
)
