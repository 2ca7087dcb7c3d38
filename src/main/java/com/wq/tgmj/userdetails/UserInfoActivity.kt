/*
 * Shows another member's profile. onCreate wires the back, like and chat buttons, then loads the
 * member by the intent's id and hands a successful reply to show, which fills every view and keeps
 * the member in a field. Like clicks need that field and are ignored until it is set, and chat
 * uses an empty nickname until then. onLikeClick changes the same object in place, redraws only
 * the like views and posts LikeChangeEvent for other screens.
 */
package com.wq.tgmj.userdetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.ui.binding.UserDetailBinding
import com.wq.tgmj.BaseActivity
import com.wq.tgmj.R
import com.wq.tgmj.api.api
import com.wq.tgmj.data.LikeChangeEvent
import com.wq.tgmj.data.Sex
import com.wq.tgmj.data.remote.AUTH_PASS
import com.wq.tgmj.data.remote.RemoteUserInfo
import com.wq.tgmj.data.remote.cityName
import com.wq.tgmj.data.remote.getHowFarFromMeText
import com.wq.tgmj.data.remote.getLastTimeAction
import com.wq.tgmj.data.remote.occupationFormat
import com.wq.tgmj.data.remote.VipFlagTrue
import com.wq.tgmj.utils.EventTracker
import com.wq.tgmj.utils.StartChatFromSource
import com.wq.tgmj.utils.startChat
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * A member's profile: details from getMemberInfoById, like (heart) and chat.
 */
class UserInfoActivity : BaseActivity() {
    companion object {
        /**
         * The id travels as the "memberId" extra; onCreate turns a missing extra into an empty id.
         */
        fun start(activity: Activity, memberId: String) {
            activity.startActivity(Intent(activity, UserInfoActivity::class.java).putExtra("memberId", memberId))
        }
    }

    private lateinit var binding: UserDetailBinding
    private lateinit var memberId: String
    /**
     * Null until the profile request succeeds; only show sets it.
     */
    private var member: RemoteUserInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        binding = UserDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        memberId = intent.getStringExtra("memberId") ?: ""
        binding.backIv.setOnClickListener { finish() }
        binding.heartIv.setOnClickListener { onLikeClick() }
        binding.chatBtn.setOnClickListener {
            startChat(memberId, member?.nickName ?: "", StartChatFromSource.UserDetail)
        }
        lifecycleScope.launch {
            // A thrown request becomes null; with null, an unsuccessful reply or null data, show
            // is never called and the layout keeps its defaults.
            val reply = runCatching { api.getMemberInfoById(memberId) }.getOrNull()
            reply?.data?.takeIf { reply.isSuccess() }?.let(::show)
        }
    }

    private fun show(m: RemoteUserInfo) {
        member = m
        fun View.shown(show: Boolean) { visibility = if (show) View.VISIBLE else View.GONE }
        // forbiddenLoginFlag 1 swaps the normal detail block for the disabled one, and exactly one
        // of the two is visible.
        binding.detailEnable.shown(m.forbiddenLoginFlag != 1)
        binding.detailDisable.shown(m.forbiddenLoginFlag == 1)
        EventTracker.tracker.loadAvatar(m.avatarUrl ?: "", binding.coverIv, R.mipmap.user_default_icon, false)
        binding.nameTv.text = m.nickName
        // Any gender other than Sex.Man.value, unknown values included, uses the woman views.
        val man = m.gender == Sex.Man.value
        binding.manLl.shown(man)
        binding.womanLl.shown(!man)
        // Both age labels are filled, but only the one for the shown sex is visible.
        binding.manAgeTv.text = "♂ ${m.age}岁"
        binding.womanAgeTv.text = "♀ ${m.age}岁"
        // stature is divided by ten before showing cm; with an integer stature 1705 shows 170cm.
        binding.height.text = "${m.stature / 10}cm"
        binding.weight.text = "${m.weight}kg"
        binding.selfIntro.text = if (m.selfIntroduction.isNullOrEmpty()) "TA还没有写自我介绍" else m.selfIntroduction
        binding.locationTv.text = "${m.cityName} | ${m.getHowFarFromMeText()}"
        binding.onlineTv.text = m.getLastTimeAction()
        val job = m.occupationFormat ?: ""
        binding.jobTv.text = job
        binding.jobLl.shown(job.isNotEmpty())
        binding.realMan.shown(m.realAuthStatus == AUTH_PASS)
        binding.realHeaderTxt.text = if (m.realAuthStatus == AUTH_PASS) "已通过真人认证" else "未完成真人认证"
        binding.goddess.shown(m.godCertification == 1)
        // The same badge view shows the hunk image for men and the queen image otherwise.
        binding.goddess.setImageResource(if (man) R.mipmap.ic_tag_hunk else R.mipmap.ic_tag_queen)
        binding.svipIv.shown(m.vipFlag == VipFlagTrue)
        // Year VIPs get the svip icon, other VIPs the plain tag; the view shows only when vipFlag
        // equals VipFlagTrue.
        binding.svipIv.setImageResource(if (m.isYearVip()) R.mipmap.ic_svip else R.mipmap.ic_tag_vip)
        // The pay mark shows only for a man who is not VIP and whose isPay is true.
        binding.manpay.shown(man && m.vipFlag != VipFlagTrue && m.isPay)
        showLike(m)
    }

    private fun showLike(m: RemoteUserInfo) {
        binding.likeNum.text = m.likeCount.toString()
        binding.heartIv.isSelected = m.isLike
        binding.heartIv.setColorFilter(ContextCompat.getColor(this, if (m.isLike) R.color.colorPrimary else R.color.text_color_gray))
    }

    // The server toggles the like; the page and the lists follow through LikeChangeEvent.
    private fun onLikeClick() {
        val m = member ?: return
        lifecycleScope.launch {
            val reply = runCatching { api.likeMember(memberId) }.getOrNull()
            if (reply == null || !reply.isSuccess()) return@launch
            // The reply's isLike wins when data is a map holding a Boolean there; otherwise the
            // new state is taken as the opposite of the current one.
            val liked = (reply.data as? Map<*, *>)?.get("isLike") as? Boolean ?: !m.isLike
            // The count moves only when the state changes and never drops below zero: liked at 0
            // then unliked stays 0, while 5 newly liked becomes 6.
            if (liked != m.isLike) m.likeCount = maxOf(0, m.likeCount + if (liked) 1 else -1)
            m.isLike = liked
            showLike(m)
            EventBus.getDefault().post(LikeChangeEvent(memberId, m.isLike))
        }
    }
}
