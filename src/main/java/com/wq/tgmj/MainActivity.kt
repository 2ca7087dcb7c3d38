/*
 * onCreate first reads the stored token synchronously and goes to LoginActivity when it is empty.
 * Otherwise, on a fresh start only, it fetches the member, copies a few fields into the user
 * DataStore and then shows FriendFragment. The menu lists one item per LikeType, followed by three
 * screen links. Picking a like item pushes HomeFragment2 for that type onto the back stack.
 */
package com.wq.tgmj

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.wq.tgmj.api.api
import com.wq.tgmj.data.remote.RemoteUserInfo
import com.wq.tgmj.home.FriendFragment
import com.wq.tgmj.home.HomeFragment2
import com.wq.tgmj.home.mkfriends.LikeType
import com.wq.tgmj.home.realauth.UserAuthActivity
import com.wq.tgmj.home.user.InviteActivity2
import com.wq.tgmj.home.user.SettingActivity
import com.wq.tgmj.serializers.tokenFlow
import com.wq.tgmj.serializers.userInfoStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The launcher. Signed out it hands over to the login screen; signed in it refreshes the stored
 * member from the server and shows the make-friends tab. The action bar menu reaches the other
 * screens.
 */
class MainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // runBlocking waits for the first stored value, so the choice is made before any layout is
        // set.
        if (runBlocking { tokenFlow(this@MainActivity).first() }.token.isEmpty()) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        setContentView(R.layout.activity_main)
        // After recreation the fragment manager restores the shown fragment itself, so a new one
        // is added only on a fresh start.
        if (savedInstanceState == null) {
            lifecycleScope.launch {
                val reply = api.getUserInfo()
                if (reply.isSuccess()) saveUserInfo(reply.data!!)
                // Shown whether or not the fetch succeeded.
                show(FriendFragment(), false)
            }
        }
    }

    private suspend fun saveUserInfo(info: RemoteUserInfo) {
        userInfoStore(this).updateData {
            // Null strings are stored as empty ones, since generated message builders reject null.
            it.toBuilder()
                .setGender(info.gender)
                .setVipFlag(info.vipFlag)
                .setRealAuthStatus(info.realAuthStatus)
                .setCityName(info._cityName ?: "")
                .setNickName(info.nickName ?: "")
                .setPhone(info.phone ?: "")
                .build()
        }
    }

    private fun show(fragment: Fragment, back: Boolean) {
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.container, fragment)
        // Only like lists go on the back stack, so Back returns from them to the previous
        // fragment.
        if (back) transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Each LikeType's ordinal serves as its item id and order, so LIKE_TITLES needs one entry
        // per type in enum order.
        LikeType.values().forEachIndexed { i, type -> menu.add(0, i, i, LIKE_TITLES[i]) }
        menu.add(0, MENU_AUTH, MENU_AUTH, "真人认证")
        menu.add(0, MENU_INVITE, MENU_INVITE, "邀请好友")
        menu.add(0, MENU_SETTINGS, MENU_SETTINGS, "设置")
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any id other than the three constants is read as a LikeType ordinal; for example, id 1
        // opens HomeFragment2 with LikeMe.
        when (item.itemId) {
            MENU_AUTH -> UserAuthActivity.start(this)
            MENU_INVITE -> InviteActivity2.start(this)
            MENU_SETTINGS -> SettingActivity.start(this)
            else -> show(HomeFragment2().apply {
                arguments = Bundle().apply { putSerializable("likeType", LikeType.values()[item.itemId]) }
            }, true)
        }
        return true
    }

    companion object {
        private val LIKE_TITLES = listOf("查看过我", "喜欢我的", "我喜欢的")
        /**
         * These come after the like ids 0 to 2, so the two ranges never overlap.
         */
        private const val MENU_AUTH = 3
        private const val MENU_INVITE = 4
        private const val MENU_SETTINGS = 5

        /**
         * Starts the app over in a new task, e.g. after logout, so the token is read again.
         */
        fun restart(activity: Activity) {
            // CLEAR_TASK takes effect only together with NEW_TASK. Together they drop every
            // activity in the task before MainActivity starts.
            activity.startActivity(
                Intent(activity, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            activity.finish()
        }
    }
}
