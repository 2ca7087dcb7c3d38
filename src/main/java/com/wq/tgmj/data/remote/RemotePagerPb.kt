/*
 * Has the same shape as the page-number pager: items, page number, page size and a Long total.
 */
package com.wq.tgmj.data.remote

import java.io.Serializable

data class RemotePagerPb<T>(

    val list: List<T>,

    val pageNo: Int,

    val pageSize: Int,

    val total: Long
) : Serializable
