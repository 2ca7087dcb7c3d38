/*
 * Binds each RemoteFriend into one friend-list row, choosing which tips, badges and click behavior
 * apply. The list's sexType picks the badge set: man lists can show VIP and paid markers, and
 * woman lists can show real-person and goddess marks. The viewer's own user info is read from
 * userInfoFlow into a cached field, and a row click uses it to decide how the chat opens.
 * Load-more paging comes from LoadMoreModule.
 */
package com.wq.tgmj.home.mkfriends

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wq.tgmj.R
import com.wq.tgmj.UserInfo
import com.wq.tgmj.data.Sex
import com.wq.tgmj.data.remote.RemoteFriend
import com.wq.tgmj.data.remote.getCityName
import com.wq.tgmj.data.remote.getHowFarFromMeText
import com.wq.tgmj.data.remote.getLastTimeAction
import com.wq.tgmj.data.remote.getOccupationName
import com.wq.tgmj.data.remote.AUTH_PASS
import com.wq.tgmj.data.remote.VipFlagTrue
import com.wq.tgmj.home.user.ConversationFragment
import com.wq.tgmj.serializers.userInfoFlow
import com.wq.tgmj.utils.EventTracker
import com.wq.tgmj.utils.StartChatFromSource
import com.wq.tgmj.utils.startChat
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import shared.ItemFriendListBinding

class ListAdapter(
    val sexType: Int, // 列表性别，取值同 Sex.value
    var showCircle: Boolean,
    var showTimeTips: Boolean
) : BaseQuickAdapter<RemoteFriend, BaseViewHolder>(R.layout.item_friend_list), LoadMoreModule {

    /**
     * Viewer's own user info, written asynchronously on every bind; it stays null until the first
     * read completes, and the click handler then reads the flow itself.
     */
    private var mineUi: UserInfo? = null

    override fun convert(holder: BaseViewHolder, item: RemoteFriend) {
        // The launch returns at once, so binding does not wait for it; mineUi is only read later,
        // inside the click listener.
        GlobalScope.launch {
            mineUi = userInfoFlow(holder.itemView.context).first()
        }
        val binding = ItemFriendListBinding.bind(holder.itemView)
        // Each view's visibility is set in both branches because rows are recycled and would
        // otherwise keep a previous item's state.
        if (showTimeTips) {
            binding.timeCountTips.visibility = View.VISIBLE
            // More than one visit shows a count, e.g. likeCount 3 gives "来访3次"; a count of 0 or 1
            // shows the last action time text instead.
            if(item.likeCount > 1) {
                binding.timeCountTips.text = "来访${item.likeCount}次"
            } else {
                binding.timeCountTips.text = item.getLastTimeAction()
            }
        } else {
            binding.timeCountTips.visibility = View.GONE
        }
        binding.online.visibility = if (item.online) View.VISIBLE else View.GONE
        binding.photoCount.text = item.photoCount.toString()
        binding.albumLl.visibility = if (item.photoCount > 0) View.VISIBLE else View.GONE
        // A null avatar URL is passed as an empty string, together with the default icon resource
        // and the showCircle setting.
        val avatarUrl = item.avatarUrl?: ""
        EventTracker.tracker.loadAvatar(avatarUrl, binding.icon, R.mipmap.user_default_icon, showCircle)

        binding.nickName.text = item.nickName
        // The VIP badge appears only in man lists, for members whose vipFlag is VipFlagTrue;
        // yearly VIPs get the svip icon and the rest get the plain VIP tag.
        if (item.vipFlag == VipFlagTrue && sexType == Sex.Man.value) {
            binding.svipIv.visibility = View.VISIBLE
            if (item.isYearVip()) {
                binding.svipIv.setImageResource(R.mipmap.ic_svip)
            } else {
                binding.svipIv.setImageResource(R.mipmap.ic_tag_vip)
            }

        } else {
            binding.svipIv.visibility = View.GONE
        }
        // The paid marker only goes to members who paid but are not VIP, so it never appears next
        // to the VIP badge.
        if (sexType == Sex.Man.value) {
            binding.manpay.visibility = if (item.vipFlag != VipFlagTrue && item.isPay) View.VISIBLE else View.GONE
        } else {
            binding.manpay.visibility = View.GONE
        }
        // 城市|距离
        binding.cityText.text = "${item.getCityName()} | ${item.getHowFarFromMeText()}"
        // 年龄|身高|职业
        var infoText = "${item.age}岁 | ${item.stature / 10}cm"
        // The occupation segment is added only when non-empty, so a missing occupation leaves just
        // age and height with no trailing separator.
        if (!TextUtils.isEmpty(item.getOccupationName())) {
            infoText += " | ${item.getOccupationName()}"
        }
        binding.infoText.text = infoText
        binding.newpersion.visibility = if (item.newPeople) View.VISIBLE else View.GONE
        // In woman lists, godCertification == 1 takes precedence: it shows the gender-specific tag
        // and hides the real-person mark set just above.
        if (sexType == Sex.Woman.value) {
            binding.realMan.visibility = if (item.realAuthStatus == AUTH_PASS) View.VISIBLE else View.GONE
            if (item.godCertification == 1) {
                binding.goddess.visibility = View.VISIBLE
                if (item.gender == Sex.Man.value) {
                    binding.goddess.setImageDrawable(context.getDrawable(R.mipmap.ic_tag_hunk))
                } else if (item.gender == Sex.Woman.value) {
                    binding.goddess.setImageDrawable(context.getDrawable(R.mipmap.ic_tag_queen))
                }
                binding.realMan.visibility = View.GONE
            } else {
                binding.goddess.visibility = View.GONE
            }
        } else {
            binding.realMan.visibility = View.GONE
            binding.goddess.visibility = View.GONE
        }
        binding.clickArea.setOnClickListener {
            // A non-VIP viewer with an existing session for this member opens chat normally, and
            // without one opens it with greetingMode = 2. A VIP viewer always opens it normally.
            // If mineUi has not loaded yet, the first userInfoFlow value is read by blocking.
            if ((mineUi ?: runBlocking { userInfoFlow(holder.itemView.context).first() }).vipFlag != VipFlagTrue) {
                val hasSession = ConversationFragment.sessionHolder.sessions().find { s -> s.memberId == item.memberId }
                if (hasSession != null) {
                    holder.itemView.context.startChat(item.memberId, item.nickName, StartChatFromSource.Recommend)
                } else {
                    holder.itemView.context.startChat(item.memberId, item.nickName, StartChatFromSource.Recommend, greetingMode = 2)
                }
            } else {
                holder.itemView.context.startChat(item.memberId, item.nickName, StartChatFromSource.Recommend)
            }
        }
    }
}
