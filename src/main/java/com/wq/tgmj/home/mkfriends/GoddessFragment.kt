/*
 * Shows one paged list of members in a tab: the make-friend tabs, the like tabs (LookMe, LikeMe,
 * MeLike) or the unlock-record tabs, chosen by the arguments that newInstance stores and
 * onCreateView reads back. onCreateView builds a card-grid or linear adapter, connects
 * pull-to-refresh and load-more to GoddessViewModel.loadData, and observes friendList to replace
 * the rows and take pageNo and the load-more state from the view model. The nearby tab waits for
 * the shared locationReady flag, then asks for permission and the last known location before
 * loading; a failed attempt still loads and may offer the location settings screen. EventBus
 * handlers, registered at the end of onCreateView and unregistered in onDestroyView, patch or
 * reload the list on like, location and new-like or new-look events. onResume clears the unread
 * counters of the like tabs and may retry locating on the nearby tab.
 */
package com.wq.tgmj.home.mkfriends

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.huawei.hms.location.HWLocation
import com.wq.tgmj.DemoApplication
import com.wq.tgmj.R
import com.wq.tgmj.api.api
import com.wq.tgmj.data.ILikeChangeEvent
import com.wq.tgmj.data.LikeChangeEvent
import com.wq.tgmj.data.LocationChangeEvent
import com.wq.tgmj.data.LocationPermissionAndServiceOk
import com.wq.tgmj.data.OnNewLikeMeEvent
import com.wq.tgmj.data.OnNewLookMeEvent
import com.wq.tgmj.data.OpenFilterEvent
import com.wq.tgmj.data.Sex
import com.wq.tgmj.data.UpdateNewLikeMeUnReadNumEvent
import com.wq.tgmj.data.UpdateNewLookMeUnReadNumEvent
import com.wq.tgmj.data.remote.RemoteFriend
import com.wq.tgmj.data.remote.AUTH_PASS
import com.wq.tgmj.data.remote.VipFlagTrue
import com.wq.tgmj.home.FriendFragment
import com.wq.tgmj.home.HomeFragment2
import com.wq.tgmj.home.ShareFragmentViewModel
import com.wq.tgmj.home.realauth.UserAuthActivity
import com.wq.tgmj.home.user.VipDialogFragment
import com.wq.tgmj.serializers.SettingsPreferencesDataStore
import com.wq.tgmj.serializers.userInfoFlow
import com.wq.tgmj.userdetails.UserInfoActivity
import com.wq.tgmj.utils.EventTracker
import com.wq.tgmj.utils.isLocationEnabled
import com.wq.tgmj.utils.isSameDay
import com.wq.tgmj.utils.onLocationGranted
import com.wq.tgmj.utils.requestLocationPermission
import com.wq.tgmj.utils.toast
import app.ui.binding.AppLogger
import app.ui.binding.BaseFragment
import app.ui.binding.CardAdapter
import app.ui.binding.CardItemDecoration
import app.ui.binding.ConfirmDialog
import app.ui.binding.FilterEmptyBinding
import app.ui.binding.LikeMeEmptyBinding
import app.ui.binding.LookMeEmptyBinding
import app.ui.binding.MeLikeEmptyBinding
import app.ui.binding.RecordEmptyBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions
import java.util.TimeZone

/**
 * Open so that a subclass can override rowSex; every other behaviour is shared by all pages built
 * from it.
 */
open class GoddessFragment : BaseFragment() {

    companion object {
        /**
         * Request code given to startActivityForResult for the system location settings screen and
         * matched again in onActivityResult.
         */
        const val locationSettingsRequestCode = 2

        private val TAG = GoddessFragment::class.java.simpleName

        /**
         * Stores both enums by name so onCreateView can restore them with valueOf. The defaults
         * give a make-friend page, and likeType only changes the request type when listType is
         * Like.
         */
        fun newInstance(pageIndex: Int, listType: ListType = ListType.MakeFriend, likeType: LikeType= LikeType.LookMe): GoddessFragment {
            val args = Bundle().apply {
                putInt("pageIndex", pageIndex)
                putString("listType", listType.name)
                putString("likeType", likeType.name)
            }
            return GoddessFragment().apply {
                arguments = args
            }
        }

        /**
         * Keys are ListType names, in the form newInstance stores them, and each array holds three
         * event names.
         */
        private val eventNamesByType = mapOf(
            "MakeFriend" to arrayOf("match_nearby_show", "match_best_show", "match_new_show"),
            "Like" to arrayOf("like_lookme", "like_likeme", "like_ilike")
        )

        val eventNames: Map<String, Array<String>> = eventNamesByType
        val logTag: String = TAG
    }

    /**
     * The gender of the members this page lists; HandsomeFragment lists men.
     */
    protected open val rowSex: Int get() = Sex.Woman.value

    /**
     * Public and lateinit: it is assigned in onCreateView, and onFirstVisible relies on the layout
     * manager that onCreateView also sets.
     */
    lateinit var recyclerView: RecyclerView
    private lateinit var emptyView: View

    private lateinit var goddessViewModel: GoddessViewModel

    private lateinit var adapter: BaseQuickAdapter<RemoteFriend, BaseViewHolder>

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Page passed to the next loadData call. Every reload that replaces the list resets it to 1,
     * and each delivered result overwrites it with goddessViewModel.currentPage().
     */
    private var pageNo = 1
    /**
     * Tab position read from the arguments. Together with listType it decides the request type,
     * whether the page is in card mode, and which record empty text is shown.
     */
    var pageIndex:Int = 0
    /**
     * The setter is private and nothing in this class assigns it, so it stays 0; with
     * locationPageIndex fixed at 1, tab 0 is the card tab and tab 1 is the nearby tab of the
     * make-friend list.
     */
    var cardPageIndex = 0
        private set
    val locationPageIndex = 1
    /**
     * Stays empty until a location result arrives. onResume uses the empty value to decide whether
     * the nearby tab should try locating again.
     */
    private var city = ""
    lateinit var shareViewModel: ShareFragmentViewModel
    /**
     * The field defaults (LikeMe here) differ from the LookMe default of newInstance, but
     * onCreateView overwrites both fields from the arguments before they are used.
     */
    var listType = ListType.MakeFriend
    var likeType = LikeType.LikeMe
    /**
     * Limits the location-settings dialog raised by onLocationError to one showing per fragment
     * instance.
     */
    private var locationTipShown = false


    /**
     * Blocks until the user flow emits its first value, then computes the lock flag goddess, which
     * is true only for a non-VIP user on the LookMe or LikeMe tab of a Like list. Card mode gets a
     * CardAdapter with that flag. Otherwise ListAdapter receives rowSex, the flag and a third
     * flag, true for LookMe or LikeMe or for any WechatRecord tab, since && binds before ||.
     * Example: a VIP on LikeMe gives goddess false and the third flag true.
     */
    private fun createAdapter():BaseQuickAdapter<RemoteFriend, BaseViewHolder>{
        val userInfo = userInfoFlow(requireActivity())
        val showVipCard = runBlocking {
            userInfo.first()
        }
        val goddess = listType ==ListType.Like && showVipCard.vipFlag!=VipFlagTrue && (likeType == LikeType.LookMe || likeType == LikeType.LikeMe)
        if (isCardMode()){

            return CardAdapter(goddess)
        }

        return ListAdapter(rowSex,goddess, listType ==ListType.Like && (likeType == LikeType.LookMe || likeType == LikeType.LikeMe) || listType ==ListType.WechatRecord)
    }



    /**
     * Asks the server for the new-like count. Only when the request succeeds, and only when the
     * parent is HomeFragment2, it posts the count as UpdateNewLikeMeUnReadNumEvent from the UI
     * thread. On success data is asserted non-null.
     */
    fun fetchNewLikeMeNum(){
        lifecycleScope.launch(){
            val api = requireActivity().api
            val num = api.getAddedLikeNum()
            if (num.isSuccess()){
                requireActivity().runOnUiThread {
                    if (parentFragment !=null && parentFragment is HomeFragment2){
                        val tableNum = num.data!!.num
                        val unReadCountA = UpdateNewLikeMeUnReadNumEvent(tableNum)
                        EventBus.getDefault().post(unReadCountA)

                    }
                }

            }
        }
    }
    /**
     * Click handler that updateEmptyView attaches to the empty view's openVip button. After
     * reporting event 5, it sends women to real-person authentication and shows everyone else the
     * VIP dialog. Any likeType other than LookMe maps to the LikeMe VIP info.
     */
    private fun onVipClick(v:View){
        EventTracker.report(5)
        val vipInfo = if (likeType == LikeType.LookMe) VipDialogFragment.VipInfo.LookMe else VipDialogFragment.VipInfo.LikeMe
        val userInfo = runBlocking {
            userInfoFlow(requireActivity()).first()
        }
        if (userInfo.gender == Sex.Woman.value){
            UserAuthActivity.start(requireActivity())
        }else{
            val dialog = VipDialogFragment(vipInfo)
            dialog.show(childFragmentManager, "VipDialogFragment")
        }

    }
    /**
     * Reloads from page 1 with the current shared filter; the !! throws if filterData holds no
     * value. On a Like list it also clears the server's unread counter for LookMe or LikeMe.
     * MeLike has no counter to clear.
     */
    private fun onRefresh() {
        pageNo = 1
        goddessViewModel.loadData(pageNo,listType,getRequestType(),shareViewModel.filterData().value!!)
        if (listType == ListType.Like){
            when (likeType) {
                LikeType.LookMe -> clearLookMeNum()
                LikeType.LikeMe -> clearLikeMeNum()
                else -> {
                    //我喜欢的列表没有新消息数字
                }
            }
        }
    }
    /**
     * Requests pageNo as last copied from goddessViewModel.currentPage() in the friendList
     * observer, so the view model decides which page comes next.
     */
    private fun onLoadMore() {
        goddessViewModel.loadData(pageNo,listType,getRequestType(),shareViewModel.filterData().value!!)
    }
    /**
     * Opens the member's profile unless the row is locked: make-friend, MeLike and record tabs are
     * always open, and VIP users can open any tab. For a non-VIP on LookMe or LikeMe, men get the
     * VIP dialog after tracking event 12 or 13. Other users get a confirm dialog whose buttons
     * ActionCallback routes to authentication or to the VIP dialog.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val userInfo = runBlocking {
            userInfoFlow(requireActivity()).first()
        }
        if (listType == ListType.MakeFriend ||(listType == ListType.Like && likeType ==LikeType.MeLike) || userInfo.vipFlag ==VipFlagTrue || listType ==ListType.WechatRecord) {
            //点击了好友 进入好友详情页
            val content = adapter.getItem(position) as RemoteFriend
            UserInfoActivity.start(requireActivity(),content.memberId)
        }else{
            val userInfoAgain = runBlocking {
                userInfoFlow(requireActivity()).first()
            }
            if (userInfoAgain.gender == Sex.Man.value){
                EventTracker.report(if (likeType ==LikeType.LookMe) 12 else 13 )
                VipDialogFragment(if (likeType == LikeType.LookMe) VipDialogFragment.VipInfo.LookMe else VipDialogFragment.VipInfo.LikeMe).show(requireActivity().supportFragmentManager,"VipDialogFragment")

            }else{
                // ActionCallback keeps a reference to this fragment, so its buttons read likeType
                // and the activity at the moment they are pressed.
                ConfirmDialog.show(
                    requireActivity().supportFragmentManager,
                    if (likeType==LikeType.LookMe) "可以解锁谁看了我" else "可以解锁谁喜欢了我",
                    ActionCallback(this),
                    "立即认证",
                    "开通会员",
                    true,
                    true,
                    "完成真人认证送365天会员",
                    true,
                    R.drawable.bg_tag,
                    resources.getColor(R.color.text_color_main),
                )
            }

        }
    }

    /**
     * Card-mode empty-view button. It posts an OpenFilterEvent with an empty string and leaves
     * opening the filter to whichever subscriber handles that event.
     */
    private fun onOpenFilterClick(view: View) {
        EventBus.getDefault().post(OpenFilterEvent(""))
    }

    /**
     * List-mode counterpart of onOpenFilterClick, attached to the FilterEmptyBinding button; it
     * posts the same event.
     */
    private fun onOpenFilterEmptyClick(view: View) {
        EventBus.getDefault().post(OpenFilterEvent(""))
    }

    /**
     * On confirm it opens the system location settings for a result under
     * locationSettingsRequestCode, which onActivityResult handles. If no activity can resolve the
     * intent, it only shows a toast. Cancel does nothing.
     */
    private fun showLocationSettingsDialog(){
        ConfirmDialog.show(childFragmentManager,"开通位置权限查看附近的异性",object : ConfirmDialog.Callback {
            override fun onConfirm() {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                if (intent.resolveActivity(requireContext().packageManager) != null) {
                    // 启动 Activity
                    startActivityForResult(intent, locationSettingsRequestCode)
                } else {
                    toast().invoke("该设备不支持位置服务")
                    // 被调用的 Activity 不存在
                }

            }

            override fun onCancel() {

            }

        }, "去开启位置服务")
    }


    /**
     * Called only for the make-friend nearby tab: from the locationReady observer,
     * onLocationPermissionOk and onResume. requestLocationPermission gets fetchLastLocation as its
     * granted callback and onLocationError as its failure callback, so every path ends in a list
     * load.
     */
    private fun startLocation(){
        AppLogger.info(TAG,"startLocation city:$city  listType:$listType pageIndex:$pageIndex")
        // The list located here replaces what the page showed before.
        pageNo = 1
        requestLocationPermission(this::fetchLastLocation,this::onLocationError,false)
    }

    /**
     * A located task goes to onLocationResult and a failed one to onLocationError; both load the
     * list.
     */
    private fun fetchLastLocation(o: Any){
        onLocationGranted()
        // The task is built from the application-wide location client and request. The listeners
        // below attach after the call, so the result arrives asynchronously and only reaches the
        // fragment through them.
        val getLastLocationWithAddressTask = DemoApplication.locationClient().getLastLocationWithAddress(DemoApplication.locationRequest())

        getLastLocationWithAddressTask.addOnSuccessListener(this::onLocationResult)
        getLastLocationWithAddressTask.addOnFailureListener(this::onLocationError)
    }
    /**
     * A null location, or a fragment that is no longer added, still loads the list from the
     * current pageNo. Otherwise it re-enables pull-to-refresh, stores the city (empty when the
     * location carries none) and loads on the main thread.
     */
    private fun onLocationResult(location: HWLocation?){
        if (!this.isAdded || location == null){
            Log.d("Alex", "HuaweiLocationKit 定位失败!")
            AppLogger.info(TAG,"HuaweiLocationKit 更新定位失败")
            goddessViewModel.loadData(pageNo,listType,getRequestType(),shareViewModel.filterData().value!!)
            return
        }
        swipeRefreshLayout.isEnabled = true
        AppLogger.debug(TAG,"更新定位: $pageIndex, $listType,city:${location.city}")
        GlobalScope.launch(Dispatchers.IO) {
            // city is written on an IO thread and read on the main thread by onResume and the log
            // lines; a null city becomes an empty string, so onResume will try again.
            city = location.city ?: ""
            withContext(Dispatchers.Main) {
                goddessViewModel.loadData(pageNo,listType,getRequestType(),shareViewModel.filterData().value!!)
            }
        }


    }

    /**
     * Loads the list anyway, so a failed location never leaves the nearby tab empty. It then shows
     * the settings dialog only when the fragment is resumed, location services are off and this
     * instance has not shown the dialog before. Example: permission is denied while services are
     * on, so the list loads and no dialog appears.
     */
    private fun onLocationError(e: Exception){
        Log.d("Alex", "HuaweiLocationKit 定位失败!")
        AppLogger.info(TAG,"HuaweiLocationKit 更新定位失败")
        goddessViewModel.loadData(pageNo,listType,getRequestType(),shareViewModel.filterData().value!!)
        if (!isResumed || isLocationEnabled()|| locationTipShown) return
        locationTipShown = true
        showLocationSettingsDialog()
    }

    /**
     * 根据列表类型和页面下标返回请求类型
     * @return Int
     */
    fun getRequestType():Int{
        // For make-friend tabs the branches of the inner when are tried in order: 2 first, then
        // cardPageIndex (0), then locationPageIndex (1), and any other index falls back to the
        // card type. Like tabs map LookMe, LikeMe and MeLike to 1, 2 and 3. Record tabs map 0 and
        // 1 to their own types, and any other index falls back to myUnlockType.
        return when (listType){
            ListType.MakeFriend ->
                when (pageIndex){
                    2-> GoddessViewModel.latestType()
                    cardPageIndex ->GoddessViewModel.cardType()
                    locationPageIndex->GoddessViewModel.locationType()
                    else -> {
                        GoddessViewModel.cardType()
                    }
                }

            ListType.Like ->
                when (likeType){
                    LikeType.LookMe->1
                    LikeType.LikeMe ->2
                    LikeType.MeLike->3
                }

            ListType.WechatRecord ->{
                when (pageIndex){
                    0-> GoddessViewModel.myUnlockType() //解锁的
                    1-> GoddessViewModel.unlockedMeType() //被解锁的
                    else -> {
                        GoddessViewModel.myUnlockType()
                    }
                }
            }
        }

    }
    /**
     * Runs on every userInfo emission from observeUserInfo, so the Like tabs' empty view, lock and
     * time tips follow changes to VIP and authentication status. On LookMe and LikeMe, women get
     * an authentication prompt that is hidden once realAuthStatus is AUTH_PASS, and everyone else
     * gets a VIP prompt that is hidden when isVip is true. MeLike hides both. The button, when
     * set, gets onVipClick.
     */
    private fun updateEmptyView(isVip:Boolean) {
        // This local shadows the emptyView field and holds only the button that receives the click
        // listener; it stays null for any likeType without a branch.
        var emptyView:View ?=null
            when (likeType){
            LikeType.LookMe ->{
                val emptyViewBinding: LookMeEmptyBinding = LookMeEmptyBinding.inflate(layoutInflater, recyclerView, false)
                emptyView = emptyViewBinding.openVip
                val userInfo = runBlocking {
                    userInfoFlow(requireActivity()).first()
                }
                when (userInfo.gender == Sex.Woman.value) {
                    true -> {
                        emptyViewBinding.tips.text = "真人认证将吸引更多查看"
                        emptyViewBinding.tips.visibility    = if(userInfo.realAuthStatus == AUTH_PASS) View.GONE else View.VISIBLE
                        emptyViewBinding.openVip.visibility = if(userInfo.realAuthStatus == AUTH_PASS) View.GONE else View.VISIBLE
                        emptyViewBinding.openVip.text  = "立即认证"
                    }
                    false -> {
                        emptyViewBinding.tips.text = "会员身份将吸引更多查看"
                        emptyViewBinding.tips.visibility    = if(isVip) View.GONE else View.VISIBLE
                        emptyViewBinding.openVip.visibility  = if(isVip) View.GONE else View.VISIBLE
                        emptyViewBinding.openVip.text   = "立即开通"
                    }
                }

                adapter.setEmptyView(emptyViewBinding.root)
            }
            LikeType.MeLike->{
                val emptyViewBinding: MeLikeEmptyBinding = MeLikeEmptyBinding.inflate(layoutInflater, recyclerView, false)
                emptyViewBinding.tips.visibility = View.GONE
                emptyViewBinding.openVip.visibility  = View.GONE
                emptyView = emptyViewBinding.openVip
                adapter.setEmptyView(emptyViewBinding.root)
            }
            LikeType.LikeMe ->{
                val emptyViewBinding: LikeMeEmptyBinding = LikeMeEmptyBinding.inflate(layoutInflater, recyclerView, false)
                emptyView = emptyViewBinding.openVip
                val userInfo = runBlocking {
                    userInfoFlow(requireActivity()).first()
                }
                when (userInfo.gender == Sex.Woman.value) {
                    true -> {
                        emptyViewBinding.tips.text = "真人认证将吸引更多喜欢"
                        emptyViewBinding.tips.visibility    = if(userInfo.realAuthStatus == AUTH_PASS) View.GONE else View.VISIBLE
                        emptyViewBinding.openVip.visibility  = if(userInfo.realAuthStatus == AUTH_PASS) View.GONE else View.VISIBLE
                        emptyViewBinding.openVip.text   = "立即认证"
                    }
                    false -> {
                        emptyViewBinding.tips.text = "会员身份将吸引更多喜欢"
                        emptyViewBinding.tips.visibility = if(isVip) View.GONE else View.VISIBLE
                        emptyViewBinding.openVip.visibility = if(isVip) View.GONE else View.VISIBLE
                        emptyViewBinding.openVip.text  = "立即开通"
                    }
                }

                adapter.setEmptyView(emptyViewBinding.root)
            }
        }
        // The new empty layout starts hidden; the friendList observer shows it only when a result
        // is empty.
        adapter.emptyLayout?.visibility = View.GONE //取消默认的emptyView
        if (listType == ListType.Like){
            // The card adapter is locked only for a non-VIP on LookMe or LikeMe. The list adapter
            // shows time tips on those two tabs whether or not the user is a VIP.
            if (adapter is CardAdapter){
                (adapter as CardAdapter).setLocked(!isVip && (likeType == LikeType.LookMe || likeType == LikeType.LikeMe))
            }
            if (adapter is ListAdapter){
                (adapter as ListAdapter).showTimeTips = likeType == LikeType.LookMe || likeType == LikeType.LikeMe
            }
        }

        emptyView?.setOnClickListener(this::onVipClick)
    }

    //空布局 记录
    private fun showRecordEmptyView(){
        // Only record tabs 0 (my unlocks) and 1 (unlocked me) get a record empty view with their
        // own text; any other index keeps the adapter's default.
        if (pageIndex == 0){
            val emptyViewBinding: RecordEmptyBinding = RecordEmptyBinding.inflate(layoutInflater, recyclerView, false)
            emptyViewBinding.emptyText.text="暂无解锁记录"
            adapter.setEmptyView(emptyViewBinding.root)
        }else if (pageIndex ==1){
            val emptyViewBinding: RecordEmptyBinding = RecordEmptyBinding.inflate(layoutInflater, recyclerView, false)
            emptyViewBinding.emptyText.text="暂无被解锁记录"
            adapter.setEmptyView(emptyViewBinding.root)
        }
    }

    /**
     * Collects for as long as the view exists, so the first emission sets the initial empty view
     * and each later change rebuilds it. Only Like lists start this collection.
     */
    private fun observeUserInfo() {
        viewLifecycleOwner.lifecycleScope.launch {
            userInfoFlow(requireActivity()).collect({
                    userInfo ->
                updateEmptyView(userInfo.vipFlag==VipFlagTrue)
            })
        }
    }

    /**
     * True only for the make-friend tab at cardPageIndex when the user is a man; a woman on tab 0
     * gets the linear list. Each call blocks to read the user's first value. createAdapter,
     * onCreateView and the friendList observer all call it.
     */
    fun isCardMode(): Boolean {
        val userInfo = runBlocking {
            userInfoFlow(requireActivity()).first()
        }
        return listType == ListType.MakeFriend && pageIndex == cardPageIndex&& userInfo.gender == Sex.Man.value
    }
    //清空喜欢我的数量
    private fun clearLikeMeNum(){
        // Resets the server's new-like counter without waiting on the caller. A failure is
        // ignored, and only success is logged.
        lifecycleScope.launch(){
            val api = requireActivity().api
            val num = api.clearAddedLikeNum()
            if (num.isSuccess()){
                Log.d("Alex", "清空喜欢我的数量成功!")
            }
        }
    }
    //清空查看我的数量
    private fun clearLookMeNum(){
        // Same pattern as clearLikeMeNum, but for the counter of who looked at me.
        lifecycleScope.launch(){
            val api = requireActivity().api
            val num = api.clearUnlook()
            if (num.isSuccess()){
                Log.d("Alex", "清空查看我的数量成功!")
            }
        }
    }

    /**
     * Smoothly scrolls back to position 0 when the page first becomes visible. The !! relies on
     * onCreateView having set a layout manager.
     */
    override fun onFirstVisible() {
        val layoutManager = recyclerView.layoutManager!!
        val smoothScroller = BaseFragment.AnySnapScroller(requireActivity())
        smoothScroller.setTargetPosition(0)
        layoutManager.startSmoothScroll(smoothScroller)
    }

    /**
     * On return from location settings it posts LocationPermissionAndServiceOk only if location
     * services and FriendFragment.LOCATION_PERMISSIONS are now both on. This fragment's own
     * onLocationPermissionOk then starts locating again if it is the nearby tab.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppLogger.info(TAG,"onActivityResult $pageIndex ")
        when (requestCode) {
            locationSettingsRequestCode -> {
                if (isLocationEnabled() && EasyPermissions.hasPermissions(requireContext(),*FriendFragment.LOCATION_PERMISSIONS)){
                    AppLogger.info(TAG,"LocationPermissionAndServiceOk $pageIndex")
                    EventBus.getDefault().post(
                        LocationPermissionAndServiceOk(
                        ShareFragmentViewModel.LocationPermissionOk.MakeFriend)
                    )
                }
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The arguments must be read before createAdapter, isCardMode and getRequestType, which
        // all depend on pageIndex, listType and likeType. A missing name falls back to MakeFriend
        // or LookMe, and an unknown name makes valueOf throw.
        pageIndex = requireArguments().getInt("pageIndex")
        listType = ListType.valueOf(requireArguments().getString("listType", "MakeFriend"))
        likeType = LikeType.valueOf(requireArguments().getString("likeType", "LookMe"))
        adapter = createAdapter()
        // Taken from the parent fragment's store, so filter and location state are shared with the
        // sibling tabs. requireParentFragment throws if there is no parent.
        shareViewModel = ViewModelProvider(requireParentFragment().viewModelStore, defaultViewModelProviderFactory).get(ShareFragmentViewModel::class.java)
        val v: View = inflater.inflate(R.layout.fragment_goddess, container, false)
        emptyView = v.findViewById(R.id.emptyLayout)
        recyclerView = v.findViewById(R.id.recycler_view)
        swipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout)
        // The spinner runs until the first friendList result; the nearby tab turns it off below
        // until locating actually starts.
        swipeRefreshLayout.isRefreshing = true
        swipeRefreshLayout.setColorSchemeColors(resources.getColor(R.color.text_color_main))
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh)

        // Scoped to this fragment, so each tab keeps its own list and paging state.
        goddessViewModel = ViewModelProvider(this)[GoddessViewModel::class.java]
        // Each result replaces the whole list. pageNo takes the view model's current page, so the
        // next onLoadMore asks for what the view model expects. isLastPage ends load-more,
        // otherwise it completes normally, and the spinner stops in both cases. In card mode the
        // layout's own empty view is toggled as well.
        goddessViewModel.friendList().observe(viewLifecycleOwner) { data ->
            adapter.setList(data.toMutableList())
            //如果没有数据就显示emptyView 隐藏加载更多
            adapter.emptyLayout?.visibility = if (data.toMutableList().isEmpty()) View.VISIBLE else View.GONE
            if (isCardMode()){
                emptyView.visibility = if (data.toMutableList().isEmpty()) View.VISIBLE else View.GONE
            }
            pageNo = goddessViewModel.currentPage()
            if (goddessViewModel.isLastPage()) {
                adapter.loadMoreModule.loadMoreEnd(true)
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
            swipeRefreshLayout.isRefreshing = false
        }
        adapter.loadMoreModule.setOnLoadMoreListener(this::onLoadMore)
        adapter.setOnItemClickListener(this::onItemClick)

        recyclerView.adapter = adapter
        // Card mode uses a two-column vertical grid with CardItemDecoration; every other page uses
        // a vertical list.
        if (isCardMode()){
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
            recyclerView.addItemDecoration(CardItemDecoration())
        }else{
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }

        // Make-friend tabs reload from page 1 on every change of the shared filter and show the
        // spinner while they do.
        if (listType == ListType.MakeFriend){
            shareViewModel.filterData().observe(viewLifecycleOwner){filter->
                pageNo = 1
                swipeRefreshLayout.isRefreshing = true
                goddessViewModel.loadData(pageNo,listType,getRequestType(),shareViewModel.filterData().value!!)
            }
            // Tabs other than nearby load at once. The nearby tab waits for locationReady: true
            // starts locating with the spinner on, and false only enables pull-to-refresh.
            if (pageIndex!= locationPageIndex){
                goddessViewModel.loadData(pageNo,listType,getRequestType(),shareViewModel.filterData().value!!)
            }else{
                swipeRefreshLayout.isRefreshing = false
                shareViewModel.locationReady().observe(viewLifecycleOwner){
                    if (it){
                        swipeRefreshLayout.isEnabled = true
                        swipeRefreshLayout.isRefreshing = true
                        startLocation()
                    }else{
                        swipeRefreshLayout.isEnabled = true
                    }
                }

            }
            // Card mode uses the layout's own emptyLayout and its open_filter button. List mode
            // hands the adapter a FilterEmptyBinding view, hidden until an empty result arrives.
            if (isCardMode()){
                emptyView.visibility = View.GONE
                emptyView.findViewById<TextView>(R.id.open_filter).setOnClickListener(this::onOpenFilterClick)
            }else{
                val emptyViewBinding = FilterEmptyBinding.inflate(layoutInflater, recyclerView, false)
                adapter.setEmptyView(emptyViewBinding.root)
                //取消默认的emptyview
                adapter.emptyLayout?.visibility = View.GONE
                emptyViewBinding.openFilter.setOnClickListener(this::onOpenFilterEmptyClick)
            }

        }else if (listType == ListType.Like){
            // Like lists track the user, so the empty view and the lock follow VIP changes. They
            // then load page 1 and clear the unread counter of LookMe or LikeMe.
            observeUserInfo()
            goddessViewModel.loadData(pageNo,listType,getRequestType(),shareViewModel.filterData().value!!)

            if (listType == ListType.Like){
                when (likeType) {
                    LikeType.LookMe -> clearLookMeNum()
                    LikeType.LikeMe -> clearLikeMeNum()
                        else -> {
                            //我喜欢的列表没有新消息数字
                        }
                    }
                }
        }else if (listType == ListType.WechatRecord){
            // The record empty view is set before the first load, so an empty first result already
            // shows the right text.
            showRecordEmptyView()
            goddessViewModel.loadData(pageNo,listType,getRequestType(),shareViewModel.filterData().value!!)
        }
        // Registered last, once every lateinit the handlers touch is assigned, and unregistered in
        // onDestroyView so no event reaches a destroyed view.
        EventBus.getDefault().register(this)
        return v
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
    /**
     * 监听点赞改变，更新点赞状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeChange(ev: LikeChangeEvent) {
        // Finds the first row with the event's memberId by linear search, updates its isLike in
        // place and redraws only that row; later rows with the same memberId are left unchanged.
        var idx = -1
        for (i in adapter.data.indices) {
            if (adapter.data[i].memberId == ev.memberId) {
                idx = i
                break
            }
        }
        // 当前列表中没有该用户
        if (idx == -1) return
        adapter.getItem(idx).isLike = ev.isLike
        adapter.notifyItemChanged(idx)
    }
    /**
     * 位置变化时刷新交友列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocationChangeEvent(ev: LocationChangeEvent) {
        AppLogger.debug(TAG,"onLocationChangeEvent pageIndex=$pageIndex ${ev.fromType} $listType $pageIndex")
        // A change from the make-friend nearby source reloads every make-friend tab except nearby.
        // A change from the moments nearby source reloads every make-friend tab, nearby included.
        // Both reset pageNo to 1 and show the spinner.
        when(ev.fromType){
            ShareFragmentViewModel.LocationChangeFrom.MakeFriendNearBy -> {
                if (listType == ListType.MakeFriend && pageIndex!= locationPageIndex){
                    swipeRefreshLayout.isRefreshing = true
                    swipeRefreshLayout.isEnabled = true
                    pageNo = 1
                    goddessViewModel.loadData(pageNo,listType,getRequestType(),shareViewModel.filterData().value!!)
                }
            }
            ShareFragmentViewModel.LocationChangeFrom.MomentsInfoNearBy->{
                if (listType == ListType.MakeFriend){
                    swipeRefreshLayout.isRefreshing = true
                    swipeRefreshLayout.isEnabled = true
                    pageNo = 1
                    goddessViewModel.loadData(pageNo,listType,getRequestType(),shareViewModel.filterData().value!!)
                }
            }else->{
            //不是想要的类型，不处理
            }
        }

    }
    /**
     * 位置权限和位置服务都已打开
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocationPermissionOk(ev: LocationPermissionAndServiceOk) {

        AppLogger.debug(TAG,"onLocationPermissionOk ${ev.fromType}")
        // Only the make-friend nearby tab responds, by locating again; the event's fromType is
        // only logged.
        if (listType == ListType.MakeFriend && pageIndex == locationPageIndex){
            swipeRefreshLayout.isEnabled = true
            swipeRefreshLayout.isRefreshing = true
            startLocation()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onILikeListChange(ev: ILikeChangeEvent) {

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewLikeMeEvent(ev: OnNewLikeMeEvent) {
        // Only a LikeMe tab reacts: it clears the server counter and reloads from page 1 so the
        // new like appears.
        Log.d("Alex", "OnNewLikeMeEvent")
        if (listType == ListType.Like){
            if (likeType == LikeType.LikeMe){
                clearLikeMeNum()
                pageNo = 1
                goddessViewModel.loadData(pageNo,listType,getRequestType(),shareViewModel.filterData().value!!)
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewLookMeEvent(ev: OnNewLookMeEvent) {
        // Only a LookMe tab reacts, clearing its counter and reloading from page 1 in the same way
        // as onNewLikeMeEvent.
        Log.d("Alex", "OnNewLookMeEvent")
        if (listType == ListType.Like){
            if (likeType == LikeType.LookMe){
                clearLookMeNum()
                pageNo = 1
                goddessViewModel.loadData(pageNo,listType,getRequestType(),shareViewModel.filterData().value!!)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        AppLogger.info(TAG,"onresume city:$city  listType:$listType pageIndex:$pageIndex")
        // On the nearby tab with no city yet and location ready, it retries locating at most once
        // per calendar day in the default time zone, storing the attempt time first. Example: an
        // attempt at 09:00 is stored, a resume at 18:00 the same day skips, and the next day
        // retries. With no stored value the default 0 is used.
        if (listType == ListType.MakeFriend && pageIndex == locationPageIndex && TextUtils.isEmpty(city)){
            if (shareViewModel.locationReady().value == true ){
                val last = SettingsPreferencesDataStore.getValue("lastTimeShowFriendNearbyRequestLocation",0L)
                if (!isSameDay(last, System.currentTimeMillis(), TimeZone.getDefault())){
                    SettingsPreferencesDataStore.putValue("lastTimeShowFriendNearbyRequestLocation",System.currentTimeMillis())
                    swipeRefreshLayout.isRefreshing = true
                    startLocation()
                }
            }
        }
        Log.d("Alex", "on Resume ${listType.name} $pageIndex")
        // Each resume of a LookMe or LikeMe tab clears the server counter and posts an unread
        // count of 0, so the badge resets without waiting for the server reply.
        if (listType == ListType.Like){
            when (likeType) {
                LikeType.LookMe ->{
                        clearLookMeNum()
                        EventBus.getDefault().post(
                            UpdateNewLookMeUnReadNumEvent(0)
                        )
                }
                LikeType.LikeMe ->{
                        clearLikeMeNum()
                        EventBus.getDefault().post(
                            UpdateNewLikeMeUnReadNumEvent(0)
                        )
                }
                else -> {}
            }
        }
    }

    /**
     * Button actions for the unlock dialog shown in onItemClick: confirm opens authentication, and
     * cancel opens the VIP dialog that matches the fragment's likeType at the time of the press.
     */
    private class ActionCallback(private val fragment: GoddessFragment) : ConfirmDialog.Callback {
        override fun onConfirm() {
            UserAuthActivity.start(fragment.requireActivity())
        }

        override fun onCancel() {
            VipDialogFragment(if (fragment.likeType == LikeType.LookMe) VipDialogFragment.VipInfo.LookMe else VipDialogFragment.VipInfo.LikeMe)
                .show(fragment.requireActivity().supportFragmentManager, "VipDialogFragment")
        }
    }
}
