/*
 * Generic serializable holder of a status code, a message and nullable data, all mutable;
 * isSuccess reports true only when code is 0.
 */
package com.wq.tgmj.data

import java.io.Serializable

data class Repo<T>(
    var code: Int,
    var message: String,
    var data: T?
):Serializable{
    fun isSuccess() = code==0
}
