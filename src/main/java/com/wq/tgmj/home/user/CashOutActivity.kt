/*
 * Shows the member's withdrawal records as an endless list, with loading, paging and the empty
 * view handled by pagedList.
 */
package com.wq.tgmj.home.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.CashOutRecordAdapter
import com.wq.tgmj.BaseActivity
import com.wq.tgmj.api.api

/** The member's withdrawals (getAllWithdrawList), page by page. */
class CashOutActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each request asks for 20 records; null data maps to null, which pagedList reports as a
        // failed load rather than an empty page.
        pagedList("提现记录", CashOutRecordAdapter()) { page ->
            api.getAllWithdrawList(page, 20).data?.let { it.list to it.total }
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CashOutActivity::class.java))
        }
    }
}
