/*
 * Immutable value holding one Boolean success flag; equality compares that flag.
 */
package com.wq.tgmj.data

data class RealAuthEvent(
    val success: Boolean
)
