package com.wq.tgmj.data.local

/**
 * The make-friends filter: the province and city picked, or the member's own city.
 */
data class Filter(
    var province: String,
    var city: String
)
