/*
 * Hosts the friend-list tabs: a ViewPager of per-gender list pages, a title indicator above it, a
 * province/city filter button and a banner asking for location access. onCreateView reads the user
 * info and picks the tab titles, and onViewCreated then builds the pager and indicator, seeds the
 * filter city and parses the province list off the main thread. EventBus subscribers update the
 * city text, open the filter or rebuild the tabs while the view exists. Location access runs from
 * the banner click through EasyPermissions callbacks to the system settings screens, and
 * updateAddressVisibility re-derives the banner state after each step.
 */
package com.wq.tgmj.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.wq.tgmj.DemoApplication
import com.wq.tgmj.R
import com.wq.tgmj.UserInfo
import com.wq.tgmj.data.LocationChangeEvent
import com.wq.tgmj.data.LocationPermissionAndServiceOk
import com.wq.tgmj.data.OpenFilterEvent
import com.wq.tgmj.data.RealAuthEvent
import com.wq.tgmj.data.Sex
import com.wq.tgmj.data.ThresholdFlagSwitch
import com.wq.tgmj.data.local.Province
import com.wq.tgmj.data.remote.AUTH_PASS
import com.wq.tgmj.data.remote.VipFlagTrue
import com.wq.tgmj.home.mkfriends.GoddessFragment
import com.wq.tgmj.home.mkfriends.HandsomeFragment
import com.wq.tgmj.home.realauth.UserAuthActivity
import com.wq.tgmj.home.user.VipDialogFragment
import com.wq.tgmj.serializers.SettingsPreferencesDataStore
import com.wq.tgmj.serializers.userInfoFlow
import com.wq.tgmj.utils.EventTracker
import com.wq.tgmj.utils.isLocationEnabled
import com.wq.tgmj.utils.isSameDay
import com.wq.tgmj.utils.normalizeName
import com.wq.tgmj.utils.toast
import com.wq.tgmj.widgets.cityPicker
import app.ui.binding.AppLogger
import common.AppPermissions
import app.ui.binding.BaseFragment
import app.ui.binding.ConfirmDialog
import common.FragmentFriendBinding
import app.ui.binding.IndicatorBinder
import app.ui.binding.NavigatorAdapter
import app.ui.binding.PagerIndicator
import app.ui.binding.PagerTitleView
import common.PermissionResultListener
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Type
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions

class FriendFragment : BaseFragment() , EasyPermissions.PermissionCallbacks{
    /**
     * Scoped to this fragment, so the filter and location-permission state live as long as the
     * fragment.
     */
    private lateinit var viewModel: ShareFragmentViewModel
    private lateinit var binding: FragmentFriendBinding
    private lateinit var userInfo:UserInfo
    /**
     * Compared against the selected page in onPageSelected, so only the second tab triggers
     * maybeShowLocationHint.
     */
    private var nearbyPosition = 1
    private lateinit var viewPager: ViewPager
    /**
     * Page selected at the end of setupIndicator, including each rebuild from
     * onThresholdFlagSwitch.
     */
    private var initialTab=0
    /**
     * Drives both the adapter's page count and the indicator's titles, so both must be refreshed
     * together whenever it changes.
     */
    private lateinit var tabTitles: List<String>

    companion object {
        val TAG = FriendFragment::class.java.simpleName
        const val TAB_NEARBY = 1
        // Request code for the system location-settings screen; onActivityResult matches it to
        // re-check the banner after the user returns.
        const val REQUEST_LOCATION_SETTINGS = 2
        val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

     override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this).get(ShareFragmentViewModel::class.java)
          // runBlocking holds the calling thread until the first user info is emitted; it must
          // complete here because setupViewPager reads the gender and onViewCreated reads the city
          // name.
          userInfo = runBlocking {  userInfoFlow(requireActivity()).first()}
          // Tabs supplied by the application win; otherwise the threshold flag chooses between two
          // and three built-in titles. onThresholdFlagSwitch repeats the same choice.
          if(DemoApplication.friendTabs().isNotEmpty()){
              tabTitles=DemoApplication.friendTabs()
          }else if(DemoApplication.isThresholdOn()){
              tabTitles = listOf("推荐","附近")
          }else{
              tabTitles = listOf("推荐", "附近","活跃")
          }
        binding = FragmentFriendBinding.inflate(inflater, container, false)
        // Registered here and unregistered in onDestroyView, so the @Subscribe handlers only run
        // while binding and viewPager are set.
        EventBus.getDefault().register(this)

        return binding.root
    }

    /**
     * Forwards to the page the adapter last made primary; requireCurrentFragment throws if
     * setPrimaryItem has not run yet.
     */
    override fun onFirstVisible() {
        ((viewPager.adapter as FriendViewPageAdapter).requireCurrentFragment().onFirstVisible())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_LOCATION_SETTINGS) {
            updateAddressVisibility()
            // A hidden banner means both the permission and the location service are on, so the
            // other screens are told location can be used.
            if (binding.addressContainer.visibility!=View.VISIBLE) {
                EventBus.getDefault().post(LocationPermissionAndServiceOk(
                    ShareFragmentViewModel.LocationPermissionOk.MakeFriend
                ))
            }
        }
        if(requestCode==1025){
            updateAddressVisibility()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthResult(ev: RealAuthEvent) {
        if (ev.success) {

        } else {

        }
    }

    override fun onDestroyView() {
         EventBus.getDefault().unregister(this)
         super.onDestroyView()
     }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
        setupIndicator()


        // The filter city is only seeded when the filter LiveData already holds a value; a null
        // value skips it silently.
        binding.cityView.text=userInfo.cityName
        viewModel.filter.value?.city=userInfo.cityName
        binding.filterView.setOnClickListener(this::onVipClick)
        binding.addressContainer.setOnClickListener(this::onAddressClick)
        GlobalScope.launch(Dispatchers.IO) {
            // provinces is assigned only when this finishes. Until then it is empty and the city
            // picker lists nothing.
            readProvinceJson()
        }
    }

    private fun onVipClick(v: View) {

        // Re-read on each click, so VIP or verification changes made since onCreateView are seen.
        // Branches are checked in order: VIP first, then women without passed real-name
        // verification, then everyone else.
        val userInfo= runBlocking {  userInfoFlow(requireActivity()).first()}
         when{
             userInfo.vipFlag==VipFlagTrue->{
                 //省市
                 cityPicker(requireActivity())(binding.filterView, provinces,
                     viewModel.filter.value!!.province, viewModel.filter.value!!.city
                 ){left, right->
                     viewModel.filter.value!!.province=provinces[left].name
                     viewModel.filter.value!!.city=provinces[left].city[right].name

                     // Re-assigning the same object makes observers of the filter see the new
                     // province and city.
                     viewModel.filter.value = viewModel.filter.value
                     binding.cityView.text=viewModel.filter.value!!.city
                 }
             }
             // Confirm opens the verification screen, while cancel records the event and opens the
             // VIP dialog, the same as the fallback branch.
             userInfo.gender==Sex.Woman.value&&userInfo.realAuthStatus!=AUTH_PASS->{
                 ConfirmDialog.show(childFragmentManager, "可以解锁筛选功能", object:
                     ConfirmDialog.Callback{
                     override fun onConfirm() {
                         UserAuthActivity.start(requireActivity())
                     }
                     override fun onCancel() {
                         EventTracker.track(1)
                         VipDialogFragment(VipDialogFragment.VipInfo.Vip).show(childFragmentManager, "VipDialogFragment")
                     }
                 }, "立即认证", "开通会员", true, true, "完成真人认证送365天会员", true, R.drawable.bg_tag, resources.getColor(R.color.text_color_main))
             }
             else ->{
                 EventTracker.track(1)
                 VipDialogFragment(VipDialogFragment.VipInfo.Vip).show(childFragmentManager, "VipDialogFragment")
             }
         }

    }

    private fun readProvinceJson(){
        // Parses the bundled province list, then finds the province containing the user's city by
        // comparing normalized names and writes that province into the filter. With no match the
        // filter province is left unchanged.
        val inputStream: InputStream = DemoApplication.instance().assets.open("province.json")
        val formatString = InputStreamReader(inputStream, Charsets.UTF_8).use { it.readText() }
        // The TypeToken keeps the generic List<Province> type so Gson builds Province objects
        // instead of maps.
        val type: Type = object : TypeToken<List<Province?>?>() {}.type
        provinces=Gson().fromJson(formatString, type)

        for(i in provinces){
            val cityList=i.city
            for(j in cityList){
                var str1 = j.name.normalizeName()
                var str2 = (userInfo.cityName.normalizeName())
                if(str1==str2){
                    viewModel.filter.value?.province=i.name

                    // Returning here ends both loops at the first matching city.
                    return
                }
            }
        }
    }
    private fun setupViewPager() {
        viewPager = requireView().findViewById(R.id.view_pager)
        // Only the visible page is resumed; the gender flag selects which page fragment class
        // fills every position.
        viewPager.adapter =
            FriendViewPageAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,tabTitles.size,userInfo.gender==Sex.Woman.value )
        // Keeps up to two pages on each side alive, so with three tabs no page is destroyed by
        // swiping.
        viewPager.offscreenPageLimit = 2
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {

            }
            override fun onPageSelected(position: Int) {
                // Fires only on selection changes, so the nearby tab being the initial page does
                // not trigger it.
                if (position == nearbyPosition) {
                    maybeShowLocationHint()
                }
                AppLogger.info(TAG, "position: $position")
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }
    // Asks for location at most once per day when the nearby tab is opened
    fun maybeShowLocationHint() {
        // Despite the comment above, nothing is asked here: on the first selection in a calendar
        // day (default time zone) the time is stored and an already-granted permission is reported
        // to the view model. The default of 0 makes the very first visit count as a new day.
        val nowTimeStamp = System.currentTimeMillis()
        val lastTimeStamp = SettingsPreferencesDataStore.getValue(
            "lastTimeShowFriendNearbyRequestLocation",
            0L
        )
        if (!isSameDay(
                lastTimeStamp, nowTimeStamp, TimeZone.getDefault()
            )
        ) {
            // The timestamp is saved before the permission check, so a day without permission
            // still uses up that day's turn.
            SettingsPreferencesDataStore.putValue(
                "lastTimeShowFriendNearbyRequestLocation",
                System.currentTimeMillis()
            )
            if (EasyPermissions.hasPermissions(requireContext(), *LOCATION_PERMISSIONS)) {
                viewModel.updateLocationPermission(true)
            }
        }
    }

    private fun setupIndicator() {

        val magicIndicator = requireView().findViewById<MagicIndicator>(R.id.magic_indicator)
        magicIndicator.setBackgroundColor(Color.TRANSPARENT)
        // scrollPivotX 0.25 keeps the selected title about a quarter of the way across when the
        // bar scrolls.
        val commonNavigator = CommonNavigator(context)
        commonNavigator.scrollPivotX = 0.25f;// 设置支点位置
        commonNavigator.adapter = object : NavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            // Normal and selected colours match, so only the scale from 0.8 to full size marks the
            // selected tab. Each title is wrapped in a badge view so badges can later be attached.
            override fun getTitleView(context: Context, index: Int): PagerTitleView {
                val titleView = ScaleTransitionPagerTitleView(context)
                titleView.text = tabTitles[index]
                titleView.normalColor = resources.getColor(R.color.black)
                titleView.selectedColor = resources.getColor(R.color.black)
                titleView.textSize = 22f
                titleView.minScale = .8f
                titleView.typeface = Typeface.create("sans-serif-medium", Typeface.BOLD)

                // Tapping a title switches pages; the binder then moves the indicator to match.
                titleView.setOnClickListener {
                    viewPager.currentItem = index
                }
                val badgePagerTitleView = BadgePagerTitleView(context)
                badgePagerTitleView.innerPagerTitleView = titleView

                return badgePagerTitleView

            }

            override fun getIndicator(context: Context): PagerIndicator {
                val indicator = LinePagerIndicator2(context)
                indicator.setMode(LinePagerIndicator2.MODE_WRAP_CONTENT)
                // The line is as wide as the title text and offset 8 horizontally.
                indicator.setXOffset(8f)
                return indicator
            }


        }
        magicIndicator.navigator = commonNavigator
        // Binding makes the indicator follow pager scrolling; the current item is set afterwards
        // so the indicator starts on the right tab.
        IndicatorBinder.bind(magicIndicator, viewPager)
        viewPager.currentItem = initialTab
    }
    /**
     * pageCount is mutable so onThresholdFlagSwitch can change the tab count in place before
     * notifyDataSetChanged.
     */
    open class FriendViewPageAdapter(fm: FragmentManager, behavior: Int, var pageCount: Int, var female:Boolean) : FragmentPagerAdapter(fm, behavior){
        var currentFragment: BaseFragment? = null
        override fun getItem(position: Int): Fragment {
            return when (female) {
                true -> HandsomeFragment.newInstance(position)
                else -> GoddessFragment.newInstance(position)
            }
        }

        /**
         * Ids include the gender value times ten, so the two page sets get different ids for
         * positions 0 to 9. With gender value v, page 2 gets 10v + 2.
         */
        override fun getItemId(position: Int): Long {
            return position
                .toLong() + (if (female) Sex.Woman else Sex.Man).value.toLong() * 10
        }

        /**
         * Throws a NullPointerException until the ViewPager has made some page primary.
         */
        fun requireCurrentFragment(): BaseFragment = this.currentFragment!!

        override fun getCount(): Int {
            return pageCount
        }

        /**
         * The ViewPager calls this for the page being shown, so currentFragment tracks the visible
         * page; every page must be a BaseFragment for the cast to hold.
         */
        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
            super.setPrimaryItem(container, position, obj)
            currentFragment = obj as BaseFragment?
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocationChangeEvent(ev: LocationChangeEvent) {
        // Only the displayed city changes here; the filter keeps its previous city.
        binding.cityView.text = ev.cityName
        updateAddressVisibility()

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openFilter(ev: OpenFilterEvent) {
        // Simulates a tap, so the same VIP and verification branching applies.
        binding.filterView.performClick()
    }

    private fun onAddressClick(v: View) {
        requestLocationPermission()
    }

    private fun startLocationSettingsIntent() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // Without an activity for the settings action, starting it would throw, so a toast is
        // shown instead.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivityForResult(intent, REQUEST_LOCATION_SETTINGS)
        } else {
            toast()("该设备不支持位置服务")
        }
    }

    // With the permission granted, opens the location settings; otherwise explains and asks for it
    private fun requestLocationPermission() {
        val ctx = requireContext()
        // When the permission is already held, the remaining step is turning on the location
        // service. Otherwise a rationale dialog runs first, and only confirming starts the system
        // request, with code 1.
        if (EasyPermissions.hasPermissions(ctx, *LOCATION_PERMISSIONS)) {
            startLocationSettingsIntent()
        } else {

            ConfirmDialog.show(childFragmentManager = childFragmentManager,title = "为展示您所在的城市/帮您查找附近用户/查看附近动态，请允许我们访问位置权限",object:ConfirmDialog.Callback{
                override fun onConfirm() {
                    EasyPermissions.requestPermissions(
                        requireActivity(),
                        "开通位置权限查看附近的异性",
                        1,
                        *LOCATION_PERMISSIONS
                    )
                }

                override fun onCancel() {

                }

            }, button1Text = "同意")

        }
    }

    private fun updateAddressVisibility() {
        // The banner is hidden only when the permission is held and the location service is
        // enabled; either one missing shows it.
        binding.addressContainer.visibility = when {
            EasyPermissions.hasPermissions(requireContext(), *LOCATION_PERMISSIONS) && isLocationEnabled() ->
                View.GONE

            else -> View.VISIBLE
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions dispatches the result to onPermissionsGranted or onPermissionsDenied on
        // this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Granted can report only part of the requested set, so both permissions are re-checked before
     * the view model is told.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        AppLogger.debug("Robin", "onPermissionsGranted： $perms")
        if (EasyPermissions.hasPermissions(requireContext(), *LOCATION_PERMISSIONS)) {
            viewModel.updateLocationPermission(true)
        }
        updateAddressVisibility()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        AppLogger.debug(TAG, "onPermissionsDenied: ${perms[0]}")
        // A denial retries through AppPermissions. A full grant hides the banner or opens location
        // settings if the service is off; a partial grant is only logged; a refusal offers the app
        // settings page.
        AppPermissions.with(this).request(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
        ).callback(object : PermissionResultListener {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    if (allGranted) {
                        if (isLocationEnabled()) {

                            binding.addressContainer.visibility = View.GONE
                        } else {
                            startLocationSettingsIntent()
                        }
                    } else {
                        AppLogger.info(TAG, "部分权限没开启")
                    }
                }

                override fun onDenied(permissions: List<String>, permanently: Boolean) {
                    // 权限被拒绝

                    ConfirmDialog.show(
                        childFragmentManager = childFragmentManager,title = "当前位置权限未开启，是否前往开启位置权限？",callback =  AppSettingsRedirectListener(this@FriendFragment, permissions)
                    )
                }

            })
    }
    /**
     * Written by the IO coroutine from readProvinceJson and read on the main thread by the city
     * picker; it stays empty until parsing finishes.
     */
    @Volatile private var provinces: List<Province> = emptyList()
    /**
     * Dialog callback whose confirm opens this app's system settings page for the given
     * permissions; cancel does nothing.
     */
    class AppSettingsRedirectListener(
        private val fragment: FriendFragment, private val perms: List<String>
    ) : ConfirmDialog.Callback{
        override fun onConfirm() {
            AppPermissions.openAppSettings(fragment.requireActivity(), perms)
        }

        override fun onCancel() {}
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onThresholdFlagSwitch(ev: ThresholdFlagSwitch) {
        // Rebuilds the tabs: the adapter's count is updated and notified before the indicator is
        // recreated and the pager reset to initialTab.
        if(DemoApplication.friendTabs().isNotEmpty()){
            tabTitles=DemoApplication.friendTabs()
        }else if(DemoApplication.isThresholdOn()){
            tabTitles = listOf("推荐","附近")
        }else{
            tabTitles = listOf("推荐", "附近","活跃")
        }
        (viewPager.adapter as FriendViewPageAdapter).pageCount = tabTitles.size
        (viewPager.adapter as FriendViewPageAdapter).notifyDataSetChanged()
        setupIndicator()
    }

    override fun onResume() {
        super.onResume()
        // The user may have changed the permission or location service elsewhere, so both the
        // banner and the view model's permission flag are refreshed on every resume, including to
        // false.
        updateAddressVisibility()
        AppLogger.info(TAG, "onresume currentItem: ${viewPager.currentItem}")

        if (EasyPermissions.hasPermissions(requireContext(), *LOCATION_PERMISSIONS)) {
            viewModel.updateLocationPermission(true)
        } else {
            viewModel.updateLocationPermission(false)
        }
    }
}
