/*
 * Event value naming which screen, MakeFriend or Moments, has location ready.
 */
package com.wq.tgmj.data

import com.wq.tgmj.home.ShareFragmentViewModel

data class LocationPermissionAndServiceOk(
    val fromType: ShareFragmentViewModel.LocationPermissionOk
)
