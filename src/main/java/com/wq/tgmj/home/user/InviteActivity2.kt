/*
 * Runs the invite screen. onCreate inflates the binding, sets up the top bar, and launches three
 * independent lifecycleScope requests: VIP products, the user's invite stats and the invite
 * leaderboard. Each request, on success, passes its data through runOnUiThread to a matching show
 * method. The url field is the only state shared between the loaded data and the handlers:
 * showInviteInfo sets it, and the WeChat share and poster handlers read it. The remaining handlers
 * open other activities, web pages or the rule dialog.
 */
package com.wq.tgmj.home.user

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.wq.tgmj.BaseActivity
import com.wq.tgmj.R
import com.wq.tgmj.api.Api
import com.wq.tgmj.api.api
import com.wq.tgmj.data.Sex
import com.wq.tgmj.data.remote.InviteTopItem
import com.wq.tgmj.serializers.userInfoFlow
import com.wq.tgmj.settings.ProductType
import com.wq.tgmj.utils.EventTracker
import com.wq.tgmj.utils.WebActivity
import com.wq.tgmj.utils.bitmapToThumbData
import com.wq.tgmj.utils.toast
import app.ui.binding.InviteActivity2Binding
import app.ui.binding.InviteItemDecoration
import app.ui.binding.InviteRuleDialogFragment
import app.ui.binding.InviteTopAdapter
import app.ui.binding.LoadingHelper
import java.text.DecimalFormat
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

class InviteActivity2 : BaseActivity() {
    lateinit var binding: InviteActivity2Binding
    /**
     * Stays null until showInviteInfo runs after a successful invite-info request; until then the
     * share and poster handlers do nothing.
     */
    var url: String? = null

    /**
     * Shows the loading overlay, then fetches the invite stats in a coroutine; a failed response
     * leaves the counters untouched and url still null.
     */
    private fun loadMyInviteInfo() {
        LoadingHelper.show(this)
        lifecycleScope.launch {
            api.getMyInviteInfo().run {
                if (isSuccess()) {
                    // The `!!` assumes a successful response always carries data; a null payload
                    // would throw inside the coroutine.
                    data!!.let { info ->
                        runOnUiThread {
                            showInviteInfo(info)
                        }
                    }
                }
            }
            // Runs after the request returns, whether or not it succeeded, so the overlay closes
            // in both cases.
            LoadingHelper.hide()
        }
        // These listeners are attached right away, without waiting for the response, so taps made
        // before the data arrives find url null.
        binding.shareWechatBtn.setOnClickListener { shareToWeChat(it) }
        binding.invitePosterBtn.setOnClickListener { onPosterClick(it) }
        binding.cashOutBtn.setOnClickListener { onCashOutClick(it) }

    }

    private fun showInviteInfo(info: Api.MyInviteInfo) {
        binding.inviteCountText.text = info.count.toString()
        // The amount is divided by 100 and formatted with at most two decimals and no trailing
        // zeros; for example 12345 shows as "123.45", 1250 as "12.5" and 1500 as "15".
        binding.sumMoneyText.text = DecimalFormat("#########.##").format(info.sumMoney / 100f)
        url = info.url
    }

    /**
     * `url ?: return` exits the whole method when no invite link has loaded yet, so nothing is
     * sent.
     */
    fun shareToWeChat(view: View) {
        val webpage =
            WXWebpageObject().apply { webpageUrl = url ?: return }
        val msg = WXMediaMessage(webpage).apply {
            // runBlocking blocks the calling thread until userInfoFlow emits its first value, and
            // the nickname is taken from that value.
            title =
                "${runBlocking { userInfoFlow(this@InviteActivity2).first() }.nickName}邀请你加入：${getString(R.string.app_name_native)}APP"
            description = "${getString(R.string.app_name_native)}是一款高颜值同城交友软件"
            val bitmap: Bitmap = BitmapFactory.decodeResource(resources, R.mipmap.root_icon)
            thumbData = bitmapToThumbData(bitmap)
        }
        val req = SendMessageToWX.Req().apply {
            // The current time in milliseconds serves as the transaction identifier for this
            // request.
            transaction = System.currentTimeMillis().toString()
            message = msg
            // WXSceneSession targets a chat conversation rather than another share scene.
            scene = SendMessageToWX.Req.WXSceneSession
            val appId = "YOUR_WECHAT_APP_ID"
            userOpenId = appId
            // sendReq is called inside apply, after every field above is set, so the request goes
            // out fully populated.
            WXAPIFactory.createWXAPI(this@InviteActivity2, appId)
                .sendReq(this)
        }
    }

    fun onPosterClick(view: View) {
        // Like the share action, this does nothing until url has been loaded.
        InvitePosterActivity.start(this, url ?: return)
    }

    fun onCashOutClick(view: View) {
        CashOutActivity.start(this)
    }

    fun onRecordClick(view: View) {
        InviteRecordActivity.start(this)
    }

    fun onRecordTextClick(view: View) {
        InviteRecordActivity.start(this)
    }

    fun onUserAgreementClick(view: View) {
        WebActivity.start(this, "分享协议", "https://www.invite-app.example/share-user-agreement")
    }

    fun onShareRuleClick(view: View) {
        WebActivity.start(this, "分享推广规范", "https://www.invite-app.example/share-user-rule")
    }

    /**
     * The status bar is styled before super.onCreate, and the binding must be inflated before any
     * loader runs, because each loader writes to binding. The three loads run concurrently, and
     * their completion order is not fixed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        EventTracker.setLightStatusBar(window)
        EventTracker.setStatusBarColor(window)
        super.onCreate(savedInstanceState)
        binding = InviteActivity2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        initTopBar()
        loadVipProducts()
        loadMyInviteInfo()
        loadInviteTopList()
        binding.inviteRecordBtn.setOnClickListener { onRecordClick(it) }  // 邀请记录
        binding.inviteRecordMoreBtn.setOnClickListener { onRecordTextClick(it) } // 查看记录
        binding.shareAgreementBtn.setOnClickListener { onUserAgreementClick(it) } // 用户协议
        binding.shareRuleBtn.setOnClickListener { onShareRuleClick(it) } // 分享规则
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, InviteActivity2::class.java))
        }
    }

    /**
     * Replaces the back icon, clears the title, and turns the right-hand text into a rule button
     * that opens the rule dialog.
     */
    private fun initTopBar() {
        binding.topBar.run {
            backBtn.setImageResource(R.mipmap.ic_back_arrow_withbg)
            titleText.text = ""
            titleText.setTextColor(Color.WHITE)
            rightBtnText.visibility = View.VISIBLE
            rightBtnText.setTextColor(Color.parseColor("#000580"))
            rightBtnText.text = "规则"
            backBtn.setOnClickListener {
                onBackClick(it)
            }
            rightBtnText.setOnClickListener {
                onRuleClick(it)
            }
        }
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun onRuleClick(view: View) {
        InviteRuleDialogFragment().show(supportFragmentManager, "InviteRuleDialogFragment")
    }

    /**
     * Unlike loadMyInviteInfo, this shows no loading overlay, and a failed response is ignored
     * without any message.
     */
    private fun loadInviteTopList() {
        lifecycleScope.launch {
            api.getTopInviteList().run {
                if (isSuccess()) {
                    data!!.let { data ->
                        runOnUiThread {
                            showInviteTopList(data)
                        }
                    }
                }
            }
        }
    }

    /**
     * Created once per activity. showInviteTopList fills it, and it is then attached to the
     * recycler.
     */
    var adapter = InviteTopAdapter()
    private fun showInviteTopList(list: List<InviteTopItem>) {
        // The list is copied into a new mutable list before being handed to the adapter.
        adapter.setData(list.toMutableList())
        binding.topListRecycler.run {
            layoutManager = LinearLayoutManager(this@InviteActivity2, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(InviteItemDecoration())
            // The qualified reference is needed because inside run, a bare `adapter` means the
            // RecyclerView's own property.
            adapter = this@InviteActivity2.adapter
        }
    }

    /**
     * Takes the first product whose productType matches each of the five VIP tiers; a tier missing
     * from the list stays null and is later hidden.
     */
    private fun loadVipProducts() {
        lifecycleScope.launch {
            api.getAllVirtualProduct().run {
                if (isSuccess()) {
                    data!!.let { data ->
                        val list = data.list!!
                        val MonthVipProduct: Api.Product? = list.find { it.productType == ProductType.MonthVip.value }
                        val SeasonVipProduct: Api.Product? = list.find { it.productType == ProductType.SeasonVip.value }
                        val HalfYearVipProduct: Api.Product? = list.find { it.productType == ProductType.HalfYearVip.value }
                        val YearVipProduct: Api.Product? = list.find { it.productType == ProductType.YearVip.value }
                        val TwoWeekVipProduct: Api.Product? =
                            list.find { it.productType == ProductType.TwoWeekVip.value }
                        runOnUiThread {
                            showVipProducts(
                                TwoWeekVipProduct,
                                MonthVipProduct,
                                SeasonVipProduct,
                                HalfYearVipProduct,
                                YearVipProduct
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Each tier block works the same way: a present product's price text, computed for Sex.Man, is
     * converted to Int and halved with integer division (for example 99 shows "49"). An absent
     * product hides its layout.
     */
    private fun showVipProducts(
        TwoWeekVipProduct: Api.Product?,
        MonthVipProduct: Api.Product?,
        SeasonVipProduct: Api.Product?,
        HalfYearVipProduct: Api.Product?,
        YearVipProduct: Api.Product?
    ) {
        run {
            if (TwoWeekVipProduct != null) {
                binding.viptwoweekPrice.text =
                    ((VipDialogFragment
                        .getPriceText(TwoWeekVipProduct, Sex.Man.value)).toInt() / 2).toString()
            } else {
                // Layouts are only ever hidden here, never made visible again.
                binding.viptwoweekLayout.visibility = View.GONE
            }
        }
        run {
            if (MonthVipProduct != null) {
                binding.viptMonthPrice.text =
                    ((VipDialogFragment
                        .getPriceText(MonthVipProduct, Sex.Man.value)).toInt() / 2).toString()
            } else {
                binding.viptMonthLayout.visibility = View.GONE
            }
        }
        run {
            if (SeasonVipProduct != null) {
                binding.viptSeasonPrice.text =
                    ((VipDialogFragment
                        .getPriceText(SeasonVipProduct, Sex.Man.value)).toInt() / 2).toString()
            } else {
                binding.viptSeasonLayout.visibility = View.GONE
            }
        }
        run {
            if (HalfYearVipProduct != null) {
                binding.viptHalfyearPrice.text =
                    ((VipDialogFragment
                        .getPriceText(HalfYearVipProduct, Sex.Man.value)).toInt() / 2).toString()
            } else {
                binding.viptHalfyearLayout.visibility = View.GONE
            }
        }
        run {
            if (YearVipProduct != null) {
                binding.viptYearPrice.text =
                    ((VipDialogFragment
                        .getPriceText(YearVipProduct, Sex.Man.value)).toInt() / 2).toString()
            } else {
                binding.viptYearLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Puts the string on the system clipboard as a plain-text clip with an empty label, then shows
     * a confirmation toast.
     */
    fun copyToClipboard(s: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("", s)
        clipboard.setPrimaryClip(clip)
        toast()("复制成功！")
    }

}
