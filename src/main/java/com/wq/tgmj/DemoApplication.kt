/*
 * The process-wide application object. It opens the user and token DataStores on first use,
 * records itself in companion fields, calls the push service's handleHW and fetches server
 * switches in the background. The companion functions read that state, so they work only after
 * onCreate has run. Until the fetch completes, friendTabs is empty and isThresholdOn is false.
 */
package com.wq.tgmj

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import app.ui.binding.UserInfoSerializer
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationRequest
import com.wq.tgmj.api.Api
import com.wq.tgmj.data.ThresholdFlagSwitch
import com.wq.tgmj.home.chat.thirdpush.HuaWeiHmsPushService
import com.wq.tgmj.serializers.TokenInfoSerializer
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class DemoApplication : Application() {
    /**
     * lazy gives one DataStore per file for the whole process, which DataStore requires for any
     * given file.
     */
    val userInfoStore: DataStore<UserInfo> by lazy {
        DataStoreFactory.create(UserInfoSerializer) { File(filesDir, "datastore/user_info.pb") }
    }
    val tokenStore: DataStore<TokenInfo> by lazy {
        DataStoreFactory.create(TokenInfoSerializer) { File(filesDir, "datastore/token_info.pb") }
    }

    private var topTabs: List<String> = emptyList()
    private var thresholdOn = false

    override fun onCreate() {
        super.onCreate()
        // Set before anything else here, because every companion function reads app or appContext.
        app = this
        appContext = this
        HuaWeiHmsPushService.getInstance().handleHW()
        loadSwitches()
    }

    /**
     * Reads the tab and threshold settings from the server, then posts ThresholdFlagSwitch so the
     * make-friends tabs are built again.
     */
    private fun loadSwitches() {
        GlobalScope.launch(Dispatchers.IO) {
            val api = Api.instance
            // A failed reply keeps the previous tabs, while success with null data clears them.
            api.getTopTabConfig().let { if (it.isSuccess()) topTabs = it.data ?: emptyList() }
            // The flag comes from hideOnlineListTab and changes only on a successful reply with
            // data.
            api.getThresholdFlagSwitch().let { if (it.isSuccess()) it.data?.let { data -> thresholdOn = data.hideOnlineListTab } }
            // Posted whether or not the calls succeeded, as 1 for on and 0 for off.
            EventBus.getDefault().post(ThresholdFlagSwitch(if (thresholdOn) 1 else 0))
        }
    }

    companion object {
        private lateinit var app: DemoApplication
        lateinit var appContext: Context

        /**
         * The result of the emulator check, null until BaseActivity has run it in this process.
         */
        var unsupported: Boolean? = null

        fun instance(): DemoApplication = app

        fun friendTabs(): List<String> = app.topTabs

        fun isThresholdOn(): Boolean = app.thresholdOn

        /**
         * Builds a new client on each call.
         */
        fun locationClient(): FusedLocationProviderClient = FusedLocationProviderClient(appContext)

        fun locationRequest(): LocationRequest = LocationRequest().setNeedAddress(true)
    }
}
