/*
 * Robolectric tests of the invite, cash-out and settings screens, opened from MainActivity's menu
 * while signed in as the MALE_PHONE member against the in-process test server. open signs in,
 * waits until the stored member info has a phone and only then taps the menu item, returning the
 * started activity. invite shapes the server data before opening and waits for three separate
 * loads. Settings tests drive ConfirmDialog through confirm and read the token store through
 * stored.
 */
package com.wq.tgmj.home.user

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConfirmDialog
import com.github.iielse.switchbutton.SwitchView
import com.wq.tgmj.LoginActivity
import com.wq.tgmj.MainActivity
import com.wq.tgmj.R
import com.wq.tgmj.TestSupport
import com.wq.tgmj.TestSupport.server
import com.wq.tgmj.TestSupport.waitFor
import com.wq.tgmj.api.Api
import com.wq.tgmj.serializers.tokenFlow
import com.wq.tgmj.serializers.userInfoFlow
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.AppServer
import server.AppServer.Companion.MALE_ID
import server.AppServer.Companion.MALE_PHONE

@RunWith(RobolectricTestRunner::class)
class InviteAndSettingsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Only reads server, so whatever happens on its first access runs once for the class,
            // before any test.
            server
        }
    }

    @Before
    fun reset() = TestSupport.reset()

    private fun <T : Activity> open(item: Int, type: Class<T>): T {
        TestSupport.signIn(MALE_PHONE)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The menu click waits until userInfoFlow's first value carries a phone, i.e. until the
        // signed-in member's info has been stored.
        waitFor("the stored member") { runBlocking { userInfoFlow().first() }.phone.isNotEmpty() }
        shadowOf(main).clickMenuItem(item)
        return TestSupport.nextStarted(main, type)
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Joins several TextViews of one row with spaces, giving strings such as "1 晓晓 邀请8人 80元".
     */
    private fun View.texts(vararg ids: Int) = ids.joinToString(" ") { findViewById<TextView>(it).text }
    /**
     * Only children the RecyclerView has laid out, so a count here is of attached rows.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    private fun invite(): InviteActivity2 {
        // Server data is changed before open, so the screen's first load already sees it.
        server.products.removeIf { it.productType == 4 }
        server.invites += AppServer.Invite(MALE_ID, "x", 45, 0)
        return open(4, InviteActivity2::class.java).also { a ->
            waitFor("invite info") { a.url != null && a.text(R.id.vipt_year_price).isNotEmpty() && a.adapter.data.isNotEmpty() }
        }
    }

    @Test
    fun inviteShowsCountSumRankingAndHalvedPrices() {
        val a = invite()
        assertEquals("4", a.text(R.id.invite_count_text))
        assertEquals("65.45", a.text(R.id.sum_money_text))
        assertEquals(listOf("24", "49", "99", "249"),
            listOf(R.id.viptwoweek_price, R.id.vipt_month_price, R.id.vipt_season_price, R.id.vipt_year_price).map { a.text(it) })
        assertEquals(View.GONE, a.findViewById<View>(R.id.vipt_halfyear_layout).visibility)
        // Seven rank rows are expected to be laid out; the first two are checked in full.
        val ranks = rows(a.findViewById(R.id.top_list_recycler))
            .map { it.texts(R.id.member_rank, R.id.member_name, R.id.member_info, R.id.member_money) }
        assertEquals(7, ranks.size)
        assertEquals("1 晓晓 邀请8人 80元", ranks[0])
        assertEquals("2 阿杰 邀请4人 65.45元", ranks[1])
    }

    @Test
    fun weChatShareWithoutWeChatStaysOnTheScreen() {
        val a = invite()
        a.findViewById<View>(R.id.share_wechat_btn).performClick()
        TestSupport.idle()
        // With no WeChat app present the click must not close the screen.
        assertFalse(a.isFinishing)
    }

    @Test
    fun posterOpensWithTheInviteLinkAndNothingOpensWithoutIt() {
        val a = invite()
        a.findViewById<View>(R.id.invite_poster_btn).performClick()
        assertEquals(a.url, TestSupport.nextStarted(a, InvitePosterActivity::class.java).intent.getStringExtra("url"))
        // After logout the invite request is expected to be refused; the toast is the signal to
        // continue.
        runBlocking { Api.instance.logout() }
        val b = Robolectric.buildActivity(InviteActivity2::class.java).setup().get()
        waitFor("the refused invite info") { ShadowToast.getLatestToast() != null }
        b.findViewById<View>(R.id.share_wechat_btn).performClick()
        b.findViewById<View>(R.id.invite_poster_btn).performClick()
        // Neither button may start anything while the invite link is missing.
        assertNull(shadowOf(b).peekNextStartedActivity())
    }

    @Test
    fun cashOutListsTheRecords() {
        val a = invite()
        a.findViewById<View>(R.id.cash_out_btn).performClick()
        val c = TestSupport.nextStarted(a, CashOutActivity::class.java)
        // CashOutActivity's content view is the RecyclerView itself, so it is the first child of
        // android.R.id.content.
        val list = (c.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as RecyclerView
        waitFor("records") { list.childCount > 0 }
        // Each row reads as account, money and state; the three records cover the approved,
        // pending and refused states.
        assertEquals(listOf("支付宝 138****1001 10.0元 已通过", "支付宝 138****1001 8.0元 审核中", "支付宝 138****1001 5.0元 被拒绝"),
            rows(list).map { it.texts(R.id.account, R.id.money, R.id.state) })
    }

    private fun settings() = open(5, SettingActivity::class.java)

    @Test
    fun settingsShowsThePhoneAndClearsTheCache() {
        val big = File(RuntimeEnvironment.getApplication().cacheDir, "big")
        // 3 shl 20 is 3,145,728 bytes, enough for the shown cache size to end in MB.
        big.writeBytes(ByteArray(3 shl 20))
        val s = settings()
        assertEquals(MALE_PHONE, s.text(R.id.phone))
        waitFor("cache size") { s.text(R.id.cache_size).endsWith("MB") }
        s.findViewById<View>(R.id.clear_cache).performClick()
        confirm(s)
        // After clearing, the size text no longer ends in MB and the written file is gone.
        waitFor("cleared cache") { !s.text(R.id.cache_size).endsWith("MB") }
        assertFalse(big.exists())
    }

    private fun confirm(a: SettingActivity) {
        // Idles so the ConfirmDialog fragment has been added and its view exists; dialog_button1
        // is the button the tests use to confirm.
        TestSupport.idle()
        (a.supportFragmentManager.findFragmentByTag("ConfirmDialog") as ConfirmDialog)
            .requireView().findViewById<View>(R.id.dialog_button1).performClick()
    }

    /**
     * Blocks on the first value of tokenFlow, i.e. what is stored at the time of the call.
     */
    private fun stored() = runBlocking { tokenFlow().first() }

    @Test
    fun specialServiceSwitchWritesTheInverse() {
        val switch = settings().findViewById<SwitchView>(R.id.special_service_switch)
        // The switch starts opened, meaning the service is not disabled.
        assertTrue(switch.isOpened)
        // Two clicks: the first must store disableSpecialService true and show closed, the second
        // store false and show opened.
        for (disabled in listOf(true, false)) {
            switch.performClick()
            waitFor("stored flag") { stored().disableSpecialService == disabled }
            assertEquals(!disabled, switch.isOpened)
        }
    }

    @Test
    fun logoutBlanksTheTokenAndRestartsIntoLogin() {
        val s = settings()
        // The token is read before logout so the server can then be asked whether it still signs
        // in.
        val token = stored().token
        s.findViewById<View>(R.id.logout).performClick()
        confirm(s)
        // Task by task, so the store is read the moment the main screen is started again.
        val looper = shadowOf(Looper.getMainLooper())
        // The step runs at most one main-looper task per check, stopping as soon as an activity
        // start is seen.
        waitFor("restart", step = { if (!looper.isIdle) looper.runOneTask() }) { shadowOf(s).peekNextStartedActivity() != null }
        // Logout must blank both token and memberId to empty strings.
        assertEquals("" to "", stored().let { it.token to it.memberId })
        assertFalse(server.signedIn(token))
        assertTrue(s.isFinishing)
        val main = TestSupport.nextStarted(s, MainActivity::class.java)
        // The restarted MainActivity must in turn start LoginActivity.
        TestSupport.nextStarted(main, LoginActivity::class.java)
    }
}
