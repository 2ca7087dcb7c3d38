/*
 * Defines a renderer for one item view type, which a multi-type adapter delegates to. The provider
 * reports its view type and layout, inflates view holders, binds items through convert, and
 * receives row and child click callbacks. The owning adapter is attached with setAdapter and read
 * back through a weak reference. Child click and long-click view ids are collected into lists that
 * are created on first use and read through the getters.
 */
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

    /**
     * Reading context before it is assigned throws UninitializedPropertyAccessException, and
     * nothing in this class assigns it.
     */
    lateinit var context: Context

    /**
     * Held weakly so the provider does not keep its adapter alive. getAdapter() returns null before
     * setAdapter() is called or once the adapter has been collected.
     */
    private var weakAdapter: WeakReference<BaseProviderMultiAdapter<T>>? = null

    /**
     * Created on first use without synchronisation, so registration and reads belong on one
     * thread; duplicate ids are kept as added.
     */
    private val clickViewIds by lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<Int>()
    }

    private val longClickViewIds by lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<Int>()
    }

    fun addChildClickViewIds(@IdRes vararg ids: Int) {
        ids.forEach {
            clickViewIds.add(it)
        }
    }

    fun addChildLongClickViewIds(@IdRes vararg ids: Int) {
        ids.forEach {
            longClickViewIds.add(it)
        }
    }

    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Inflates getLayoutId() into the parent; the viewType argument is not used here.
        return BaseViewHolder(parent.inflate(getLayoutId()))
    }

    open fun onViewAttachedToWindow(holder: BaseViewHolder) {}

    open fun onViewDetachedFromWindow(holder: BaseViewHolder) {}

    open fun onViewHolderCreated(viewHolder: BaseViewHolder, position: Int) {}

    abstract fun convert(helper: BaseViewHolder, item: T)

    /**
     * By default, payload binding does nothing, so partial updates leave the view unchanged unless
     * a subclass overrides this.
     */
    open fun convert(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    open fun onClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    /**
     * Returning false reports the long click as not consumed.
     */
    open fun onLongClick(helper: BaseViewHolder, view: View, data: T, position: Int) = false

    open fun onChildClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    open fun onChildLongClick(helper: BaseViewHolder, view: View, data: T, position: Int) = false

    open fun getAdapter(): BaseProviderMultiAdapter<T>? = weakAdapter?.get()

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun getItemViewType(): Int

    fun setAdapter(adapter: BaseProviderMultiAdapter<T>) {
        weakAdapter = WeakReference(adapter)
    }

    /**
     * Returns the live list rather than a copy, so changes a caller makes also change this
     * provider's ids.
     */
    fun getChildClickViewIds(): ArrayList<Int> {
        return clickViewIds
    }

    fun getChildLongClickViewIds(): ArrayList<Int> {
        return longClickViewIds
    }
}
