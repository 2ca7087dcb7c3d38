/*
 * Robolectric tests of the make-friends tab against the AppServer. They cover whom each user sees
 * and how rows render, paging, the city filter, the dialogs behind the filter button and rows,
 * liking from a profile, the nearby page with and without a location, server-supplied tabs, and
 * the request logic of GoddessFragment and GoddessViewModel. Helpers walk from MainActivity's
 * container FriendFragment to its child GoddessFragment pages, read the adapter's model list, and
 * build the expected order from server data. Most tests begin with startSignedIn, which waits for
 * the first list reply.
 */
package com.wq.tgmj.home

import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import app.ui.binding.CardAdapter
import app.ui.binding.ConfirmDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.wq.tgmj.DemoApplication
import com.wq.tgmj.MainActivity
import com.wq.tgmj.R
import com.wq.tgmj.TestSupport
import com.wq.tgmj.TestSupport.idle
import com.wq.tgmj.TestSupport.server
import com.wq.tgmj.TestSupport.startSignedIn
import com.wq.tgmj.TestSupport.waitFor
import com.wq.tgmj.api.Api
import com.wq.tgmj.data.ThresholdFlagSwitch
import com.wq.tgmj.data.local.Filter
import com.wq.tgmj.data.remote.RemoteFriend
import com.wq.tgmj.home.chat.ChatActivity
import com.wq.tgmj.home.mkfriends.GoddessFragment
import com.wq.tgmj.home.mkfriends.GoddessViewModel
import com.wq.tgmj.home.mkfriends.HandsomeFragment
import com.wq.tgmj.home.mkfriends.LikeType
import com.wq.tgmj.home.mkfriends.ListType
import com.wq.tgmj.home.realauth.UserAuthActivity
import com.wq.tgmj.home.user.ConversationFragment
import com.wq.tgmj.home.user.VipDialogFragment
import com.wq.tgmj.userdetails.UserInfoActivity
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.AppServer.Companion.FEMALE_ID
import server.AppServer.Companion.FEMALE_PHONE
import server.AppServer.Companion.MALE_ID
import server.AppServer.Companion.MALE_PHONE
import server.Member

@RunWith(RobolectricTestRunner::class)
class FriendsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun start() {
            server
        }
    }

    @Before
    fun reset() = TestSupport.reset()

    /**
     * The cast throws if the container holds any fragment other than FriendFragment.
     */
    private fun friend(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.container) as FriendFragment
    /**
     * Pages are matched by pageIndex, not by their position in the child fragment list.
     */
    private fun page(main: MainActivity, i: Int = 0) =
        friend(main).childFragmentManager.fragments.filterIsInstance<GoddessFragment>().first { it.pageIndex == i }

    /**
     * The adapter's data holds every loaded item, including rows not laid out, so its size can
     * exceed the RecyclerView's childCount.
     */
    @Suppress("UNCHECKED_CAST")
    private fun data(main: MainActivity, i: Int = 0) = (page(main, i).recyclerView.adapter as BaseQuickAdapter<RemoteFriend, *>).data
    private fun ids(main: MainActivity, i: Int = 0) = data(main, i).map { it.memberId }
    private fun city(phone: String) = server.member(phone).cityName

    // The server's recommended order of the other sex in a city.
    private fun expected(phone: String, city: String = city(phone)) = server.allMembers()
        .filter { it.gender == 3 - server.member(phone).gender && it.cityName == city }
        .sortedWith(compareByDescending<Member> { it.likeCount }.thenByDescending { it.actionTime }).map { it.id }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    @Test
    fun maleUserSeesWomenOfHisCityAsCards() {
        val main = startSignedIn(MALE_PHONE)
        val rv = page(main).recyclerView
        // Men get their list as cards from CardAdapter.
        assertTrue(rv.adapter is CardAdapter)
        val exp = expected(MALE_PHONE)
        // The first page holds the first 20 of the expected order.
        assertEquals(exp.take(20), ids(main))
        val w = server.memberById(exp[0])
        assertEquals(w.nickName, text(rv.getChildAt(0), R.id.card_name))
        assertEquals("${w.age}岁 | ${w.cityName}", text(rv.getChildAt(0), R.id.card_info))
    }

    @Test
    fun femaleUserSeesRowsOfMen() {
        val main = startSignedIn(FEMALE_PHONE)
        val rv = page(main).recyclerView
        // Women get a HandsomeFragment page of rows instead of cards.
        assertTrue(page(main) is HandsomeFragment)
        val exp = expected(FEMALE_PHONE)
        assertEquals(exp.take(20), ids(main))
        for (i in 0 until rv.childCount) {
            val row = rv.getChildAt(i)
            // Each row is mapped through its adapter position, not its child index, since the two
            // can differ.
            val m = server.memberById(exp[rv.getChildAdapterPosition(row)])
            assertEquals(m.nickName, text(row, R.id.nick_name))
            // The city is followed by a distance in metres or kilometres.
            assertTrue(text(row, R.id.city_text).matches(Regex("${m.cityName} \\| \\d+k?m")))
            // Stature is divided by 10 for the cm figure, and an occupation of 其他 is left out
            // before the parts are joined with " | ".
            val info = listOf("${m.age}岁", "${m.stature / 10}cm", m.occupationName).filter { it != "其他" }
            assertEquals(info.joinToString(" | "), text(row, R.id.info_text))
            assertEquals("${m.photoCount}", text(row, R.id.photo_count))
        }
    }

    @Test
    fun loadMoreAppendsTheNextPage() {
        val main = startSignedIn(MALE_PHONE)
        val rv = page(main).recyclerView
        assertEquals(20, ids(main).size)
        // Scrolling to the last item makes the page ask for the next one.
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        waitFor("page 2") { ids(main).size > 20 }
        // After page 2, the list equals the whole expected order for his city.
        assertEquals(expected(MALE_PHONE), ids(main))
    }

    /**
     * Idles before reading so the dialog is showing, picks the list item whose adapter item equals
     * name, then idles again so the next dialog or reload runs.
     */
    private fun pick(name: String) {
        idle()
        val lv = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        lv.performItemClick(null, (0 until lv.count).first { lv.adapter.getItem(it) == name }, 0)
        idle()
    }

    @Test
    fun cityPickReloadsTheListWithThatCity() {
        // The user is VIP so the filter button opens the picker; for a non-VIP man it opens the
        // VIP dialog instead, as the filter-button test shows.
        server.setVip(MALE_ID, true)
        val main = startSignedIn(MALE_PHONE)
        // The filter ViewModel is scoped to FriendFragment. The wait ends once a province is set,
        // so the picker has its data.
        val filter = ViewModelProvider(friend(main))[ShareFragmentViewModel::class.java].filter
        waitFor("the provinces") { filter.value!!.province == "广东省" }
        main.findViewById<View>(R.id.filter_view).performClick()
        pick("广东省")
        pick("广州市")
        waitFor("广州市's members") { ids(main) == expected(MALE_PHONE, "广州市") }
        // The city label shows the picked city once the list has reloaded.
        assertEquals("广州市", text(main.window.decorView, R.id.city_view))
    }

    @Test
    fun filterButtonOffersAuthToUnverifiedWomenAndVipToOthers() {
        var main = startSignedIn(FEMALE_PHONE)
        fun tap() = friend(main).childFragmentManager.also { main.findViewById<View>(R.id.filter_view).performClick(); idle() }
        fun confirm(button: Int) = (tap().findFragmentByTag("ConfirmDialog") as ConfirmDialog).requireView()
            .findViewById<View>(button).performClick().also { idle() }
        // For an unverified woman, the first button of the ConfirmDialog starts real-person
        // authentication.
        confirm(R.id.dialog_button1)
        assertEquals(UserAuthActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // A fresh tap brings the dialog back, and its second button opens the VIP dialog.
        confirm(R.id.dialog_button2)
        assertTrue(friend(main).childFragmentManager.findFragmentByTag("VipDialogFragment") is VipDialogFragment)
        main = startSignedIn(MALE_PHONE)
        val fm = tap()
        // A man gets no ConfirmDialog and goes straight to the VIP dialog.
        assertNull(fm.findFragmentByTag("ConfirmDialog"))
        assertTrue(fm.findFragmentByTag("VipDialogFragment") is VipDialogFragment)
    }

    @Test
    fun rowClickStartsChatGreetingOnlyForNonVipWithoutSession() {
        // Clicks the first laid-out row whose member has no session in
        // ConversationFragment.sessionHolder, or whose member is again. Returns the started
        // intent's memberId and greetingMode, with -1 if the mode is missing.
        fun chat(main: MainActivity, again: String? = null): Pair<String, Int> {
            val rv = page(main).recyclerView
            val row = (0 until rv.childCount).map { rv.getChildAt(it) }.first { v ->
                val id = ids(main)[rv.getChildAdapterPosition(v)]
                id == again || ConversationFragment.sessionHolder.sessions().none { it.memberId == id }
            }
            row.findViewById<View>(R.id.click_area).performClick()
            val i = shadowOf(main).nextStartedActivity
            assertEquals(ChatActivity::class.java.name, i.component!!.className)
            return i.getStringExtra("memberId")!! to i.getIntExtra("greetingMode", -1)
        }
        val main = startSignedIn(FEMALE_PHONE)
        val (id, mode) = chat(main)
        // A non-VIP woman with no session gets greeting mode 2.
        assertEquals(2, mode)
        // Choosing the same member again gives mode 0.
        assertEquals(id to 0, chat(main, id))
        server.setVip(FEMALE_ID, true)
        // The activity is started again after the VIP flag is set, and then any row gives mode 0.
        assertEquals(0, chat(startSignedIn(FEMALE_PHONE)).second)
    }

    @Test
    fun profileHeartLikesTheMemberAndTheListFollows() {
        val main = startSignedIn(MALE_PHONE)
        page(main).recyclerView.getChildAt(0).performClick()
        val info = TestSupport.nextStarted(main, UserInfoActivity::class.java)
        val m = server.memberById(ids(main)[0])
        // The profile loads after the activity starts, so its name is waited for.
        waitFor("the profile") { text(info.window.decorView, R.id.name_tv) == m.nickName }
        assertTrue(text(info.window.decorView, R.id.location_tv).startsWith("${m.cityName} | "))
        val liked = server.isLiked(MALE_ID, m.id)
        info.findViewById<View>(R.id.heart_iv).performClick()
        // The heart flips the like on the server, and the second wait shows the first row of the
        // list follows.
        waitFor("the like") { server.isLiked(MALE_ID, m.id) != liked }
        waitFor("the row") { data(main)[0].isLike != liked }
    }

    @Test
    fun nearbyPageLoadsOnceLocated() {
        val main = startSignedIn(MALE_PHONE)
        val app = RuntimeEnvironment.getApplication()
        // Location permission is granted and a recent GPS fix is seeded before the nearby page is
        // shown.
        shadowOf(app).grantPermissions(*FriendFragment.LOCATION_PERMISSIONS)
        shadowOf(app.getSystemService(LocationManager::class.java)).apply {
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 22.55; longitude = 114.06; time = System.currentTimeMillis()
            })
        }
        // Moving to the second page starts the locate-then-load sequence, and the spinner is
        // already on right after.
        main.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        val swipe = page(main, 1).requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        assertTrue(swipe.isRefreshing)
        waitFor("the nearby list") { !swipe.isRefreshing }
        // The expected list is the Api's own reply for the first page of request type 2 in the
        // user's city.
        val near = runBlocking { Api.instance.getFriendList(1, 20, 2, 0, 0, 0, 0, 0, 0, listOf(city(MALE_PHONE))) }
        assertEquals(near.data!!.list.map { it.memberId }, ids(main, 1))
    }

    @Test
    fun nearbyPageLoadsWhenLocatingFails() {
        val main = startSignedIn(MALE_PHONE)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*FriendFragment.LOCATION_PERMISSIONS)
        // With location off, the page still loads its list and also adds a ConfirmDialog to the
        // page's child fragments.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        main.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        val swipe = page(main, 1).requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        waitFor("the nearby list") { !swipe.isRefreshing }
        val near = runBlocking { Api.instance.getFriendList(1, 20, 2, 0, 0, 0, 0, 0, 0, listOf(city(MALE_PHONE))) }
        assertEquals(near.data!!.list.map { it.memberId }, ids(main, 1))
        assertTrue(page(main, 1).childFragmentManager.findFragmentByTag("ConfirmDialog") is ConfirmDialog)
    }

    class Switched {
        @Volatile var tabs = emptyList<String>()
        @Subscribe
        fun on(e: ThresholdFlagSwitch) { tabs = DemoApplication.friendTabs() }
    }

    @Test
    fun serverTabsShowFromTheStart() {
        // The start-up load sets thresholdOn after the tabs: once it is on, no older tab reply can land later.
        waitFor("the start-up switches") { DemoApplication.isThresholdOn() }
        // The tabs change only after the start-up switches are in, so the reload below is the one
        // that sets them.
        server.topTabs = listOf("推荐", "附近", "新人")
        val switched = Switched().also { EventBus.getDefault().register(it) }
        // The private loadSwitches is invoked by reflection to fetch the switches again.
        DemoApplication::class.java.getDeclaredMethod("loadSwitches").apply { isAccessible = true }.invoke(DemoApplication.instance())
        waitFor("the switches") { switched.tabs == server.topTabs }
        val main = startSignedIn(MALE_PHONE)
        // The indicator's texts match the server's tabs, and the pager has one page per tab.
        assertEquals(server.topTabs, TestSupport.texts(main.findViewById(R.id.magic_indicator)))
        assertEquals(3, main.findViewById<ViewPager>(R.id.view_pager).adapter!!.count)
    }

    @Test
    fun filterTappedBeforeTheProvincesAreReadOpensThePicker() {
        server.setVip(MALE_ID, true)
        val main = startSignedIn(MALE_PHONE)
        // Holding the asset manager keeps the province file unread until the tap, as on a slow device.
        synchronized(DemoApplication.instance().assets) {
            // A new FriendFragment is committed while the asset manager is held, so its province
            // read cannot finish before the click.
            main.supportFragmentManager.beginTransaction().replace(R.id.container, FriendFragment()).commitNow()
            main.findViewById<View>(R.id.filter_view).performClick()
        }
        // The idle runs after the lock is released, and the picker opens anyway.
        idle()
        assertTrue(ShadowDialog.getLatestDialog() is AlertDialog)
    }

    @Test
    fun requestTypeFollowsListTypePageAndLikeType() {
        fun type(l: ListType, page: Int = 0, like: LikeType = LikeType.LookMe) =
            GoddessFragment().apply { listType = l; pageIndex = page; likeType = like }.getRequestType()
        // For MakeFriend, pages 0 to 2 give types 1 to 3. For Like, each LikeType gives its
        // ordinal plus one. For WechatRecord, pages 0 and 1 give 1 and 2.
        assertEquals(listOf(1, 2, 3), (0..2).map { type(ListType.MakeFriend, it) })
        assertEquals(listOf(1, 2, 3), LikeType.values().map { type(ListType.Like, like = it) })
        assertEquals(listOf(1, 2), (0..1).map { type(ListType.WechatRecord, it) })
    }

    @Test
    fun viewModelReplacesPageOneAppendsLaterPagesAndEndsAtTheTotal() {
        // Only the token is stored, with no activity, so the ViewModel is driven directly.
        TestSupport.signIn(MALE_PHONE)
        val vm = GoddessViewModel()
        var n = 0
        // Each emission bumps n, and load waits until n grows past its value before the call.
        vm.friendList().observeForever { n++ }
        fun load(page: Int, type: ListType = ListType.MakeFriend, t: Int = 1): Triple<Int, Int, Boolean> {
            val k = n
            vm.loadData(page, type, t, Filter("", city(MALE_PHONE)))
            waitFor("page $page") { n > k }
            return Triple(vm.friendList().value!!.size, vm.currentPage(), vm.isLastPage())
        }
        // Page 1 gives 20 rows and a next page of 2. Page 2 appends up to 23 and is the last.
        // Loading page 1 again replaces the list with 20. A Like request of type 9 gives 20 rows
        // that are also the last page.
        assertEquals(Triple(20, 2, false), load(1))
        assertEquals(Triple(23, 3, true), load(2))
        assertEquals(Triple(20, 2, false), load(1))
        assertEquals(Triple(20, 2, true), load(1, ListType.Like, 9))
    }
}
