package app.ui.binding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wq.tgmj.R
import com.wq.tgmj.data.remote.RemoteFriend
import com.wq.tgmj.data.remote.getCityName
import com.wq.tgmj.utils.EventTracker

/**
 * Members as cards of a 2-column grid. goddess starts the cards locked: a locked card hides the
 * name and details behind a lock overlay.
 */
class CardAdapter(goddess: Boolean) : BaseQuickAdapter<RemoteFriend, BaseViewHolder>(R.layout.item_card_friend), LoadMoreModule {
    private var locked = goddess

    fun setLocked(locked: Boolean) {
        if (this.locked == locked) return
        this.locked = locked
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: RemoteFriend) {
        EventTracker.tracker.loadAvatar(item.avatarUrl ?: "", holder.getView(R.id.card_avatar), R.mipmap.user_default_icon, false)
        holder.setText(R.id.card_name, if (locked) "***" else item.nickName)
            .setText(R.id.card_info, "${item.age}岁 | ${item.getCityName()}")
            .setGone(R.id.card_info, locked)
            .setGone(R.id.card_lock, !locked)
            .setGone(R.id.card_online, !item.online || locked)
    }
}
