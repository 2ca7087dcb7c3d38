package com.wq.tgmj.home.user

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.wq.tgmj.BaseActivity
import kotlinx.coroutines.launch

/** A page whose content is [views] in a padded column. */
internal fun Activity.column(vararg views: View) = setContentView(LinearLayout(this).apply {
    orientation = LinearLayout.VERTICAL
    val pad = (16 * resources.displayMetrics.density).toInt()
    setPadding(pad, pad, pad, pad)
    views.forEach { addView(it) }
})

/**
 * A page holding one list that loads page after page: [fetch] answers a page's items and the
 * total, or null when the request failed. The adapter must be a LoadMoreModule.
 */
internal fun <T> BaseActivity.pagedList(title: String, adapter: BaseQuickAdapter<T, *>, fetch: suspend (page: Int) -> Pair<List<T>, Int>?) {
    this.title = title
    setContentView(RecyclerView(this).apply {
        layoutManager = LinearLayoutManager(context)
        this.adapter = adapter
    })
    var page = 1
    fun load() {
        lifecycleScope.launch {
            val result = fetch(page) ?: return@launch adapter.loadMoreModule.loadMoreFail()
            if (page == 1) {
                adapter.setEmptyView(TextView(this@pagedList).apply { text = "暂无记录"; gravity = Gravity.CENTER })
                adapter.setList(result.first)
            } else adapter.addData(result.first)
            page++
            if (result.first.isEmpty() || adapter.data.size >= result.second) adapter.loadMoreModule.loadMoreEnd(true)
            else adapter.loadMoreModule.loadMoreComplete()
        }
    }
    adapter.loadMoreModule.setOnLoadMoreListener { load() }
    load()
}
