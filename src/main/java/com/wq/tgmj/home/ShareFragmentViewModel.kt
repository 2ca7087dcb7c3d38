package com.wq.tgmj.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.wq.tgmj.data.local.Filter

/**
 * Shared by FriendFragment and its pages: the city filter and whether location may be used.
 */
class ShareFragmentViewModel : ViewModel() {
    enum class LocationPermissionOk { MakeFriend, Moments }
    enum class LocationChangeFrom { MakeFriendNearBy, MomentsInfoNearBy }

    val filter = MutableLiveData(Filter("", ""))
    private val locationReady = MutableLiveData<Boolean>()

    fun filterData(): LiveData<Filter> = filter

    fun locationReady(): LiveData<Boolean> = locationReady

    // Set only on a change, so observers start locating once per grant.
    fun updateLocationPermission(ok: Boolean) {
        if (locationReady.value != ok) locationReady.value = ok
    }
}
