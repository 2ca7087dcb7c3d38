/*
 * Immutable value carrying one message string; two instances are equal whenever their strings
 * match.
 */
package com.wq.tgmj.data

data class OnNewLikeMeEvent(
    val msg: String
)
