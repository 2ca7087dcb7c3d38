/*
 * Binds each cash-out record to a list row showing its creation time, account, amount and review
 * state, with load-more paging mixed in.
 */
package app.ui.binding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wq.tgmj.R
import com.wq.tgmj.api.Api

class CashOutRecordAdapter : BaseQuickAdapter<Api.CashOutRecord, BaseViewHolder>(R.layout.item_cash_out_record) ,LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: Api.CashOutRecord) {
        holder.setText(R.id.cash_out_date, item.createTime)
        holder.setText(R.id.account, item.account)
        // sumMoney is divided by 100 as a float before the 元 suffix, so 1234 shows as 12.34元.
        holder.setText(R.id.money, (item.sumMoney.toFloat() / 100).toString() + "元")
        // Status 0 and 1 get their own labels, and every other value gets the rejected label.
        holder.setText(
            R.id.state, when (item.status) {
                0 -> "审核中"
                1 -> "已通过"
                else -> "被拒绝"
            }
        )

    }

}
