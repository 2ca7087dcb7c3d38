/*
 * Holds one payment order's status, product, amount and task identifier.
 */
package com.wq.tgmj.data.remote

import java.io.Serializable

data class RemoteOrderState(
        val isPay: Int,
        val productId: Long,
        val productName: String,
        val amount: Long,
        val taskId: String
) : Serializable
