/*
 * Serializable page of results with the items, page number, page size and total count.
 */
package com.wq.tgmj.data.remote

import java.io.Serializable

data class RemotePagerFriend<T>(
    val list: List<T>,
    val pageNo: Int, //分页记录的查询向

    val pageSize: Int,

    val total: Long
) : Serializable
