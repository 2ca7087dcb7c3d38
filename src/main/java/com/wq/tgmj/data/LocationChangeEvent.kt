/*
 * Event value carrying a new city name and which nearby list caused it.
 */
package com.wq.tgmj.data

import com.wq.tgmj.home.ShareFragmentViewModel

data class LocationChangeEvent(
    val cityName: String,
    val fromType: ShareFragmentViewModel.LocationChangeFrom
)
