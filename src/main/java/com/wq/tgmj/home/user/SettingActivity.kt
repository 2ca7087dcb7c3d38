/*
 * Settings screen that wires each row of the inflated layout to an action: showing the stored
 * phone number and app version, opening web pages and other screens, measuring and clearing the
 * cache directory, logging out, and toggling the special-service flag. Stored user and token data
 * are read synchronously at creation through runBlocking, while every write goes through
 * tokenStore().updateData inside a coroutine. Logout runs in a fixed order: the server logout
 * call, then the IM logout, then blanking the stored credentials and restarting the main screen.
 * The cache size is measured in a coroutine and posted back to the UI thread, both when the screen
 * opens and after a clear.
 */
package com.wq.tgmj.home.user

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.github.iielse.switchbutton.SwitchView
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.wq.tgmj.BaseActivity
import com.wq.tgmj.MainActivity
import com.wq.tgmj.api.api
import com.wq.tgmj.automaticresponse.AutomaticResponseActivity
import com.wq.tgmj.serializers.tokenFlow
import com.wq.tgmj.serializers.tokenStore
import com.wq.tgmj.serializers.userInfoFlow
import com.wq.tgmj.utils.WebActivity
import com.wq.tgmj.utils.clearDir
import app.ui.binding.ActivitySettingBinding
import app.ui.binding.CacheUtils
import app.ui.binding.ConfirmDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

class SettingActivity : BaseActivity() {
    /**
     * Assigned at the start of onCreate; every listener below reads it, so it must be inflated
     * before any of them can fire.
     */
    private lateinit var binding: ActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivitySettingBinding.inflate(layoutInflater)
        binding.titleBar.title.setText("设置")
        // Offset the title bar on API 35 and above
        if (Build.VERSION.SDK_INT >= 35) {
            val params = binding.titleBar.titleLayout.layoutParams as ViewGroup.MarginLayoutParams
            // topMargin takes pixels, so the 45 dp offset is converted through dpToPx before it is
            // assigned.
            params.topMargin = dpToPx( 45)
        }
        binding.titleBar.back.setOnClickListener { finish() }
        setContentView(binding.root)

        // Blocks the calling thread until userInfoFlow emits its first value, and only its phone
        // field is shown.
        binding.phone.text = runBlocking { userInfoFlow().first() }.phone
        binding.logOff.setOnClickListener {
            LogOffActivity.start(this)
        }
        binding.logout.setOnClickListener {
            ConfirmDialog.show(
                supportFragmentManager,
                "确定退出登录吗?",
                object : ConfirmDialog.Callback {
                    override fun onConfirm() {
                        // Runs on the IO dispatcher, and api.logout() returns before the IM logout
                        // is started, so the server is told first.
                        GlobalScope.launch(Dispatchers.IO) {
                            api.logout()
                            // Local credentials are cleared when the IM logout ends, on an IM
                            // error too, since the server session is already over.
                            V2TIMManager.getInstance().logout(object : V2TIMCallback {
                                override fun onSuccess() {
                                    // updateData suspends, so it needs a coroutine; launching on
                                    // Main also means the restart that follows runs on the main
                                    // thread.
                                    GlobalScope.launch(Dispatchers.Main) {
                                        tokenStore().updateData { token ->
                                            token.toBuilder()
                                                .setToken("")
                                                .setMemberId("")
                                                .setTencentIMSDKAppId("")
                                                .setTencentIMUserSig("")
                                                .build()
                                        }
                                        // Only once the blank credentials are stored, so the
                                        // restarted main screen reads them.
                                        MainActivity.restart(this@SettingActivity)
                                    }
                                }

                                override fun onError(code: Int, message: String?) {
                                    // Delegating to onSuccess gives the error path the same
                                    // credential wipe and restart; the code and message are
                                    // dropped.
                                    onSuccess()
                                }
                            })
                        }
                    }

                    override fun onCancel() {

                    }
                }
            )
        }
        binding.version.text="当前版本 8.0.1"
        lifecycleScope
            .launch {
                // Launched in the activity's lifecycle scope, so it is cancelled if the screen is
                // destroyed before the size is ready.
                val size = CacheUtils.getSizeText(cacheDir.absolutePath)
                runOnUiThread {
                    binding.cacheSize.text = size
                }
            }

        binding.icpFiling.setOnClickListener {
            WebActivity.start(
                this@SettingActivity,
                "备案",
                "https://beian.miit.gov.cn/"
            )
        }
        binding.clearCache.setOnClickListener {
            ConfirmDialog.show(
                supportFragmentManager,
                "确定清除缓存吗?",
                object : ConfirmDialog.Callback {
                    override fun onConfirm() {
                        lifecycleScope.launch {
                            // The directory is cleared before it is measured again, so the label
                            // shows what remains after deletion.
                            clearDir(cacheDir)
                            val size = CacheUtils.getSizeText(cacheDir.absolutePath)
                            runOnUiThread {
                                binding.cacheSize.text = size
                            }
                        }
                    }

                    override fun onCancel() {

                    }
                }
            )
        }
        binding.userProtocol.setOnClickListener {
            WebActivity.start(
                this,
                "用户协议",
                "https://www.company.example/user-protocol"
            )
        }
        binding.privacyPolicy.setOnClickListener {
            WebActivity.start(
                this,
                "隐私政策",
                "https://www.company.example/privacy-protocol"
            )
        }
        // The switch is on while the special service is not disabled
        binding.specialServiceSwitch.setOpened(!runBlocking { tokenFlow().first().disableSpecialService })
        // Each callback stores the matching flag and then calls toggleSwitch with the new state.
        // The view changes at once, without waiting for the store write.
        binding.specialServiceSwitch.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: SwitchView?) {
                lifecycleScope.launch {
                    tokenStore().updateData {
                        // Turning the switch on stores false, the inverse of what the switch
                        // shows, matching the reading at creation.
                        it.toBuilder().setDisableSpecialService(false).build()
                    }
                }
                view?.toggleSwitch(true)
            }

            override fun toggleToOff(view: SwitchView?) {
                lifecycleScope.launch {
                    tokenStore().updateData {
                        it.toBuilder().setDisableSpecialService(true).build()
                    }
                }
                view?.toggleSwitch(false)
            }

        })

        binding.msgSetting.setOnClickListener {
            MsgSettingActivity.start(this)
        }
        binding.automaticResponse.setOnClickListener {
            AutomaticResponseActivity.start(this)
        }
    }
    companion object{
        /**
         * Starts the screen with no extras, so nothing needs to be passed in; all its state comes
         * from the stores.
         */
        fun start(context: Context){
            context.startActivity(
                Intent(
                    context,
                    SettingActivity::class.java
                )
            )
        }
    }
}
