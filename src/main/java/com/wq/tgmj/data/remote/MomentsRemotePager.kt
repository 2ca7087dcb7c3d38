/*
 * One server page: its items, page number, page size and total count.
 */
package com.wq.tgmj.data.remote

import java.io.Serializable

data class MomentsRemotePager<T>(
    val list: List<T>,
    val pageNo: Int,
    val pageSize: Int,
    val total: Long
) : Serializable
