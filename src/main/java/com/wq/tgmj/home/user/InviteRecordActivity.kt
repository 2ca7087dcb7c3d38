/*
 * Lists, page by page, the members invited by the current member, reusing the invite-member row
 * layout with its rank view hidden. pagedList asks for 20 records per request and drives the
 * adapter's load-more module, which is why RecordAdapter must implement LoadMoreModule.
 */
package com.wq.tgmj.home.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.InviteTopAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wq.tgmj.BaseActivity
import com.wq.tgmj.R
import com.wq.tgmj.api.Api
import com.wq.tgmj.api.api
import com.wq.tgmj.utils.EventTracker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The members this member invited (getInviteUserRecordList): nickname, time and reward. */
class InviteRecordActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pagedList("邀请记录", RecordAdapter()) { page ->
            api.getInviteUserRecordList(page, 20).data?.let { it.list to it.total }
        }
    }

    private class RecordAdapter : BaseQuickAdapter<Api.RewardItem, BaseViewHolder>(R.layout.item_invite_member), LoadMoreModule {
        /**
         * One formatter shared by every row of this adapter; Date reads createTime as epoch
         * milliseconds.
         */
        private val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

        override fun convert(holder: BaseViewHolder, item: Api.RewardItem) {
            // Invite records carry no rank, so that view is removed from the row.
            holder.setGone(R.id.member_rank, true)
            EventTracker.tracker.loadAvatar(item.avatar, holder.getView(R.id.member_avatar), R.mipmap.user_default_icon, true)
            holder.setText(R.id.member_name, item.nickname)
            holder.setText(R.id.member_info, format.format(Date(item.createTime)))
            // sumMoney goes through InviteTopAdapter.yuan, so it shows in the same unit as the
            // ranking rows, prefixed with a plus sign.
            holder.setText(R.id.member_money, "+" + InviteTopAdapter.yuan(item.sumMoney))
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, InviteRecordActivity::class.java))
        }
    }
}
