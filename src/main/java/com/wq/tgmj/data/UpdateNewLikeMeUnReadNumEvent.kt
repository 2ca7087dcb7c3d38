/*
 * Immutable value holding one Int count; nothing bounds it, so zero or negatives pass through.
 */
package com.wq.tgmj.data

data class UpdateNewLikeMeUnReadNumEvent(
    val num:Int
)
