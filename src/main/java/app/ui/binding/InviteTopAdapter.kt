/*
 * Binds one InviteTopItem per row. The rank is the item's list position plus one, and the money
 * text comes from yuan.
 */
package app.ui.binding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wq.tgmj.R
import com.wq.tgmj.data.remote.InviteTopItem
import com.wq.tgmj.utils.EventTracker
import java.text.DecimalFormat

/** The invite ranking: rank, avatar, nickname, invite count and earned sum (fen shown as yuan). */
class InviteTopAdapter : BaseQuickAdapter<InviteTopItem, BaseViewHolder>(R.layout.item_invite_member) {

    /**
     * Replaces the whole list through setList.
     */
    fun setData(list: MutableList<InviteTopItem>) = setList(list)

    override fun convert(holder: BaseViewHolder, item: InviteTopItem) {
        // The rank comes from the item's place in the data at bind time, so it follows list order.
        holder.setText(R.id.member_rank, (getItemPosition(item) + 1).toString())
        EventTracker.tracker.loadAvatar(item.avatar, holder.getView(R.id.member_avatar), R.mipmap.user_default_icon, true)
        holder.setText(R.id.member_name, item.nickname)
        holder.setText(R.id.member_info, "邀请${item.count}人")
        holder.setText(R.id.member_money, yuan(item.sumMoney))
    }

    companion object {
        /**
         * Divides fen by 100 and drops trailing zeros, so 1250 gives "12.5元" and 100 gives "1元".
         */
        fun yuan(fen: Int): String = DecimalFormat("0.##").format(fen / 100.0) + "元"
    }
}
