package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

typealias DataStoreSerializer<T> = androidx.datastore.core.Serializer<T>
typealias LayoutIdRes = LayoutRes
typealias ViewIdRes = androidx.annotation.IdRes
typealias ItemMarker = com.chad.library.adapter.base.module.LoadMoreModule
typealias TabFragmentAdapter = androidx.fragment.app.FragmentPagerAdapter

annotation class RestrictedApi
annotation class ExperimentalMainDispatch

fun ViewGroup.inflate(@LayoutRes layoutId: Int): View =
    LayoutInflater.from(context).inflate(layoutId, this, false)
