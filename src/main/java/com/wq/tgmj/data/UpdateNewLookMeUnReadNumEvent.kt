/*
 * Immutable value holding one Int count; no check stops zero or negative values.
 */
package com.wq.tgmj.data

data class UpdateNewLookMeUnReadNumEvent(
    val num:Int
)
