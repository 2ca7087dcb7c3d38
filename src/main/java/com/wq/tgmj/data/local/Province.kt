package com.wq.tgmj.data.local

/**
 * One entry of assets/province.json.
 */
data class Province(
    val name: String,
    val city: List<City>
)

data class City(
    val name: String
)
