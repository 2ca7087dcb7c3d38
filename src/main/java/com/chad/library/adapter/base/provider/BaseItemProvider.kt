package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import app.ui.binding.inflate
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference

abstract class BaseItemProvider<T> {

    lateinit var context: Context

    /**
     * Held weakly so the provider does not keep its adapter alive. e() returns null before u() is
     * called or once the adapter has been collected.
     */
    private var b: WeakReference<BaseProviderMultiAdapter<T>>? = null

    /**
     * Created on first use and not synchronized, so ids should be registered from one thread only.
     */
    private val clickViewIds by lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<Int>()
    }

    private val longClickViewIds by lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<Int>()
    }

    fun a(@IdRes vararg ids: Int) {
        ids.forEach {
            clickViewIds.add(it)
        }
    }

    fun b(@IdRes vararg ids: Int) {
        ids.forEach {
            longClickViewIds.add(it)
        }
    }

    open fun p(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(parent.inflate(k()))
    }

    open fun r(holder: BaseViewHolder) {}

    open fun s(holder: BaseViewHolder) {}

    open fun t(viewHolder: BaseViewHolder, position: Int) {}

    abstract fun c(helper: BaseViewHolder, item: T)

    open fun d(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    open fun o(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    open fun q(helper: BaseViewHolder, view: View, data: T, position: Int) = false

    open fun m(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    open fun n(helper: BaseViewHolder, view: View, data: T, position: Int) = false

    open fun e(): BaseProviderMultiAdapter<T>? = b?.get()

    @LayoutRes
    abstract fun k(): Int

    abstract fun j(): Int

    fun u(adapter: BaseProviderMultiAdapter<T>) {
        b = WeakReference(adapter)
    }

    /**
     * Returns the live list rather than a copy, so a caller's changes affect this provider.
     */
    fun f(): ArrayList<Int> {
        return clickViewIds
    }

    fun g(): ArrayList<Int> {
        return longClickViewIds
    }
}
