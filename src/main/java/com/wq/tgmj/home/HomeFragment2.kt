/*
 * Shows a swipeable list of like records for the current user, picking the list fragment by the
 * user's gender. onCreateView reads the like type from the arguments, loads the user info,
 * inflates HomeTabsBinding and installs the pager adapter, in that order because the adapter reads
 * both userInfo and binding. initMagicIndicator builds a tab strip over binding.viewPager from
 * titles and keeps the second tab's badge wrapper in badgeTitle so its badge can be reached later.
 */
package com.wq.tgmj.home

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.wq.tgmj.R
import com.wq.tgmj.UserInfo
import com.wq.tgmj.data.Sex
import com.wq.tgmj.home.mkfriends.GoddessFragment
import com.wq.tgmj.home.mkfriends.HandsomeFragment
import com.wq.tgmj.home.mkfriends.LikeType
import com.wq.tgmj.home.mkfriends.ListType
import com.wq.tgmj.serializers.userInfoFlow
import com.wq.tgmj.utils.EventTracker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import app.ui.binding.BadgeRule
import app.ui.binding.BaseFragment
import app.ui.binding.DensityUtil
import app.ui.binding.HomeTabsBinding
import app.ui.binding.IndicatorBinder
import app.ui.binding.NavigatorAdapter
import app.ui.binding.PagerIndicator
import app.ui.binding.PagerTitleView

class HomeFragment2 : BaseFragment(){

    private lateinit var binding: HomeTabsBinding
    private lateinit var userInfo: UserInfo
    /**
     * Stays null until the title view for index 1 has been built by the navigator adapter.
     */
    private var badgeTitle: BadgePagerTitleView? = null
    private val titles = listOf("查看过我", "喜欢我的", "我喜欢的")
    /**
     * Default value; onCreateView overwrites it from the "likeType" argument before the pager
     * adapter can read it.
     */
    private var likeType: LikeType = LikeType.LikeMe

    private fun initMagicIndicator() {
        val magicIndicator: MagicIndicator = binding.magicIndicator
        magicIndicator.setBackgroundColor(Color.TRANSPARENT)
        val commonNavigator = CommonNavigator(context)
        // A pivot of 0.25 means the strip scrolls so the selected tab sits about a quarter of the
        // way across.
        commonNavigator.scrollPivotX = 0.25f
        commonNavigator.adapter = object : NavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context): PagerIndicator {
                val indicator = LinePagerIndicator2(context)
                indicator.mode = LinePagerIndicator2.MODE_EXACTLY
                // The line sits 3dp off the bottom and has 2dp rounded corners; sizes go through
                // dp2px so they scale with screen density.
                indicator.yOffset = DensityUtil.dp2px(context, 3.0).toFloat()
                indicator.setColors(Color.parseColor("#ffffff"))
                indicator.roundRadius = DensityUtil.dp2px(context, 2.0).toFloat()
                return indicator
            }

            // Each tab is a scaling text title wrapped in a badge view; tapping a title jumps the
            // pager to that tab's index.
            override fun getTitleView(context: Context, index: Int): PagerTitleView {
                val title = ScaleTransitionPagerTitleView(context)
                title.text = titles[index]
                title.normalColor = resources.getColor(R.color.text_color_gray)
                title.selectedColor = resources.getColor(R.color.text_color_main)
                title.textSize = 16F
                // Unselected titles shrink to 0.875 of full size, so a 16sp title is drawn at
                // about 14sp when not selected.
                title.minScale = 0.875F
                title.setOnClickListener { binding.viewPager.currentItem = index }
                val badgePagerTitleView = BadgePagerTitleView(context)
                badgePagerTitleView.isAutoCancelBadge = true
                badgePagerTitleView.innerPagerTitleView = title
                // The badge is centred horizontally on the title with no offset, and its vertical
                // rule ties it to the top of the content.
                badgePagerTitleView.setXBadgeRule(
                    BadgeRule(
                        BadgeAnchor.CENTER_X,
                        EventTracker.dpToPx(requireContext(), 0F)
                    )
                )
                badgePagerTitleView.setYBadgeRule(BadgeRule(BadgeAnchor.CONTENT_TOP, 0))
                if (index == 1) {
                    badgeTitle = badgePagerTitleView
                }
                return badgePagerTitleView
            }


        }
        magicIndicator.navigator = commonNavigator
        IndicatorBinder.bind(magicIndicator, binding.viewPager)
    }

    private fun initViewPager() {
        // With this behavior only the visible page reaches the resumed state; the other loaded
        // pages stop at started.
        binding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return 1
            }

            override fun getItem(i: Int): Fragment {

                // Users whose gender equals Sex.Woman.value get HandsomeFragment, and everyone
                // else gets GoddessFragment, with the page index passed through.
                return if (userInfo.gender == Sex.Woman.value)
                    HandsomeFragment.newInstance(i, ListType.Like, likeType)
                else GoddessFragment.newInstance(i, ListType.Like, likeType)

            }
        }
        // Keeps one page on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 1
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cast is non-nullable, so a missing "likeType" argument throws here instead of
        // falling back to LikeMe.
        likeType = arguments?.getSerializable("likeType") as LikeType
        // runBlocking holds this thread until userInfoFlow emits its first value; userInfo must be
        // set before initViewPager, because getItem reads gender from it.
        userInfo = runBlocking {
            userInfoFlow(requireActivity()).first()
        }
        binding = HomeTabsBinding.inflate(inflater, container, false)
        initViewPager()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    fun onPageSelected(position: Int) {
    }

}
