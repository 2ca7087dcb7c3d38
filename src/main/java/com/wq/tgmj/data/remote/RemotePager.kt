/*
 * Serializable page of results holding the items, offset, page size, total pages and total record
 * count.
 */
package com.wq.tgmj.data.remote

import java.io.Serializable

data class RemotePager<T>(

    val datas: List<T>,

    val pageOffset: Int, //分页记录的查询向

    val pageSize: Int,

    val totalPage: Int,

    val totalRecord: Long
) : Serializable
