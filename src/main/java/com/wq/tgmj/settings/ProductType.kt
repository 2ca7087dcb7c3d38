package com.wq.tgmj.settings

/**
 * The VIP tiers, by the productType the server gives each product.
 */
enum class ProductType(val value: Int) {
    TwoWeekVip(1),
    MonthVip(2),
    SeasonVip(3),
    HalfYearVip(4),
    YearVip(5)
}
