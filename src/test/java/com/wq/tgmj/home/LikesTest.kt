/*
 * Robolectric tests of the three like lists reached from MainActivity's bottom menu. They cover
 * whom each list shows, the tips and offers on an empty list, the unread like-me count and its
 * events, and what tapping a row opens for VIP and non-VIP men and women. open signs a member in
 * on its first call in a test, clicks the menu item for a LikeType, and waits for a new
 * GoddessFragment under HomeFragment2 that has finished refreshing. Counts collects
 * UpdateNewLikeMeUnReadNumEvent numbers through EventBus.
 */
package com.wq.tgmj.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.wq.tgmj.MainActivity
import com.wq.tgmj.R
import com.wq.tgmj.TestSupport
import com.wq.tgmj.TestSupport.server
import com.wq.tgmj.TestSupport.waitFor
import com.wq.tgmj.data.OnNewLikeMeEvent
import com.wq.tgmj.data.UpdateNewLikeMeUnReadNumEvent
import com.wq.tgmj.data.remote.RemoteFriend
import com.wq.tgmj.home.mkfriends.GoddessFragment
import com.wq.tgmj.home.mkfriends.LikeType
import com.wq.tgmj.home.realauth.UserAuthActivity
import com.wq.tgmj.home.user.VipDialogFragment.VipInfo
import com.wq.tgmj.userdetails.UserInfoActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.AppServer.Companion.FEMALE_ID
import server.AppServer.Companion.MALE_ID
import server.AppServer.Companion.manId
import server.AppServer.Companion.womanId

@RunWith(RobolectricTestRunner::class)
class LikesTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server
        }
    }

    /**
     * Numbers are kept in delivery order.
     */
    class Counts {
        val nums = mutableListOf<Int>()
        @Subscribe
        fun on(e: UpdateNewLikeMeUnReadNumEvent) { nums += e.num }
    }

    private lateinit var main: MainActivity
    /**
     * Holds the current list's fragment, and each open replaces it.
     */
    private var page: GoddessFragment? = null
    private val list get() = page!!.recyclerView

    @Before
    fun reset() = TestSupport.reset()

    private fun open(id: String, type: LikeType, vip: Boolean = false) {
        // Only the first call per test sets the VIP flag and signs in. Later calls reuse main, so
        // their id and vip arguments are ignored.
        if (!::main.isInitialized) {
            server.setVip(id, vip)
            main = TestSupport.startSignedIn(server.memberById(id).phone)
        }
        val old = page
        // The menu item id passed is the LikeType's ordinal.
        shadowOf(main).clickMenuItem(type.ordinal)
        waitFor("the $type list") {
            val home = main.supportFragmentManager.findFragmentById(R.id.container) as? HomeFragment2
            page = home?.childFragmentManager?.fragments?.firstOrNull() as? GoddessFragment
            // The page must differ from the previous one, have stopped refreshing and have a
            // child. An empty view counts as a child too, so the wait also ends on an empty list.
            page !== old && page?.view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing == false &&
                list.childCount > 0
        }
        // The like lists show no tab indicator.
        assertEquals(0, main.findViewById<ViewGroup>(R.id.magic_indicator).childCount)
    }

    @Suppress("UNCHECKED_CAST")
    private fun ids() = (list.adapter as BaseQuickAdapter<RemoteFriend, *>).data.map { it.memberId }
    /**
     * Returns the TextView itself, so callers can read either its text or its visibility.
     */
    private fun text(v: View?, id: Int) = v!!.findViewById<TextView>(id)
    private fun click(i: Int) { list.getChildAt(i).performClick(); TestSupport.idle() }
    /**
     * Dialogs are looked up in the activity's fragment manager. The cast fails when no fragment
     * has the tag.
     */
    private fun dialog(tag: String) = (main.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    /**
     * nextStartedActivity removes the intent from the queue, then its class is checked.
     */
    private fun started(type: Class<*>) = shadowOf(main).nextStartedActivity.also { assertEquals(type.name, it.component?.className) }

    @Test
    fun eachMenuItemListsTheMembersOfItsKind() {
        open(FEMALE_ID, LikeType.LookMe)
        // LookMe lists men 0 to 5 in order, and its rows show the time tip, which MeLike hides.
        assertEquals((0..5).map(::manId), ids())
        assertEquals(server.memberById(manId(0)).nickName, text(list.getChildAt(0), R.id.nick_name).text)
        assertEquals(View.VISIBLE, text(list.getChildAt(0), R.id.time_count_tips).visibility)
        open(FEMALE_ID, LikeType.LikeMe)
        assertEquals(listOf(0, 2, 4, 6).map(::manId), ids())
        open(FEMALE_ID, LikeType.MeLike)
        assertEquals(listOf(1, 4, 6).map(::manId), ids())
        assertEquals(View.GONE, text(list.getChildAt(0), R.id.time_count_tips).visibility)
    }

    @Test
    fun aNonVipWomanWithNoLooksIsOfferedRealPersonAuth() {
        open(womanId(10), LikeType.LookMe)
        // The tips and the button sit in the list's empty view, so they are found under the
        // RecyclerView.
        val tips = text(list, R.id.tips)
        val button = text(list, R.id.open_vip)
        assertEquals("真人认证将吸引更多查看", tips.text)
        assertEquals("立即认证", button.text)
        // isShown also requires every ancestor to be visible.
        assertEquals(true, tips.isShown && button.isShown)
        button.performClick()
        started(UserAuthActivity::class.java)
    }

    @Test
    fun aVipManWithNoLikesSeesNoOffer() {
        open(manId(10), LikeType.LikeMe, vip = true)
        // The tip text is set even though the tip is hidden.
        assertEquals("会员身份将吸引更多喜欢", text(list, R.id.tips).text)
        assertEquals(View.GONE, text(list, R.id.tips).visibility)
        assertEquals(View.GONE, text(list, R.id.open_vip).visibility)
    }

    @Test
    fun openingLikeMeClearsTheServersCountAndTheBadge() {
        val counts = Counts().also { EventBus.getDefault().register(it) }
        // The woman starts with 4 unread likes. Opening LikeMe clears them on the server and posts
        // a single 0.
        assertEquals(4, server.likeMeUnread(FEMALE_ID))
        open(FEMALE_ID, LikeType.LikeMe)
        waitFor("the cleared count") { server.likeMeUnread(FEMALE_ID) == 0 }
        assertEquals(listOf(0), counts.nums)
    }

    @Test
    fun aNewLikeIsCountedAndReloadsTheLikeMePage() {
        open(FEMALE_ID, LikeType.LikeMe)
        waitFor("the cleared count") { server.likeMeUnread(FEMALE_ID) == 0 }
        // Man 8 likes her through a raw POST with his token header, outside the app's Api.
        val token = server.login(server.memberById(manId(8)).phone)
        OkHttpClient().newCall(Request.Builder().url("${server.baseUrl}web/member/like/$FEMALE_ID").header("token", token)
            .post("".toRequestBody()).build()).execute().close()
        // Counts registers only after the earlier clear, so it sees only the new count.
        val counts = Counts().also { EventBus.getDefault().register(it) }
        page!!.fetchNewLikeMeNum()
        waitFor("the new count") { counts.nums == listOf(1) }
        EventBus.getDefault().post(OnNewLikeMeEvent(""))
        // The reload puts the new liker first, ahead of the four earlier ones.
        waitFor("the reloaded list") { ids().size == 5 }
        assertEquals(listOf(8, 0, 2, 4, 6).map(::manId), ids())
        // Loading the LikeMe page again clears the server's count once more.
        waitFor("the cleared count") { server.likeMeUnread(FEMALE_ID) == 0 }
    }

    @Test
    fun aNonVipManIsOfferedVipForWhoLookedAtHim() {
        open(MALE_ID, LikeType.LookMe)
        click(0)
        assertEquals(VipInfo.LookMe.title, text(dialog("VipDialogFragment"), R.id.vip_title).text)
        // The offer replaces navigation, so no activity was started.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun aNonVipWomanConfirmsAuthOrCancelsToVip() {
        open(FEMALE_ID, LikeType.LikeMe)
        click(0)
        assertEquals("可以解锁谁喜欢了我", text(dialog("ConfirmDialog"), R.id.dialog_title).text)
        dialog("ConfirmDialog").findViewById<View>(R.id.dialog_button1).performClick()
        started(UserAuthActivity::class.java)
        // Idling lets the first dialog close before the row is tapped again.
        TestSupport.idle()
        click(0)
        dialog("ConfirmDialog").findViewById<View>(R.id.dialog_button2).performClick()
        TestSupport.idle()
        assertEquals(VipInfo.LikeMe.title, text(dialog("VipDialogFragment"), R.id.vip_title).text)
    }

    @Test
    fun meLikeOpensTheProfile() {
        open(MALE_ID, LikeType.MeLike)
        click(0)
        // A MeLike row opens the profile even for a non-VIP man.
        assertEquals(womanId(2), started(UserInfoActivity::class.java).getStringExtra("memberId"))
    }

    @Test
    fun aVipViewerOpensTheProfile() {
        open(FEMALE_ID, LikeType.LookMe, vip = true)
        click(0)
        // A VIP viewer on LookMe goes straight to the profile of the tapped member.
        assertEquals(manId(0), started(UserInfoActivity::class.java).getStringExtra("memberId"))
    }
}
