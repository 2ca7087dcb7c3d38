/*
 * Enables Huawei HMS push for the application context and, once that succeeds, requests and logs
 * the push token. One shared instance from the companion holds the app ID. handleHW starts
 * turnOnPush, and its completion listener branches: on success a coroutine on the IO dispatcher
 * fetches the token, and on failure the task's exception message is logged. Each outcome is
 * written to both AppLogger and Logcat under the same tag.
 */
package com.wq.tgmj.home.chat.thirdpush

import android.annotation.SuppressLint
import android.util.Log
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.push.HmsMessaging
import com.wq.tgmj.DemoApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.ui.binding.AppLogger

class HuaWeiHmsPushService {

    companion object {
        private val logTag = "tgmj.HuaWeiHmsPushService"
        private val className = "com.wq.tgmj.home.chat.thirdpush.HuaWeiHmsPushService"
        /**
         * Created eagerly when the companion initialises, so getInstance always returns this same
         * object.
         */
        private val INSTANCE = HuaWeiHmsPushService()
        fun getInstance(): HuaWeiHmsPushService {
            return INSTANCE
        }
    }

    // region 变量定义
    val appId = "110415805"
    // endregion

    @SuppressLint("LongLogTag")
    fun handleHW() {
        // handleHW returns at once; both outcomes arrive later through the listener.
        HmsMessaging.getInstance(DemoApplication.appContext)
            .turnOnPush().addOnCompleteListener { task ->
                run {
                    if (task.isSuccessful) {
                        AppLogger.info(logTag, "huawei turnOnPush Complete")
                        Log.i(logTag, "huawei turnOnPush Complete")
                        // Fetch the push token off the main thread once push is enabled
                        GlobalScope.launch(Dispatchers.IO) {
                            try {
                                // getToken blocks, which is why it runs on Dispatchers.IO; the
                                // token is only logged here, never returned to the caller.
                                val token = HmsInstanceId.getInstance(
                                    DemoApplication.appContext
                                ).getToken(appId, "HCM")
                                AppLogger.info(logTag, "huawei turnOnPush Token: $token")
                                Log.i(logTag, "huawei turnOnPush Token: $token")
                            } catch (e: Exception) {
                                AppLogger.error(logTag, "huawei get token failed, : $e")
                                Log.e(logTag, "huawei get token failed, : $e")
                            }
                        }
                    } else {
                        // Reached when turnOnPush did not succeed; no token request is made in
                        // this branch.
                        AppLogger.error(
                            logTag,
                            "huawei turnOnPush failed: ret=${task.exception.message}"
                        )
                        Log.e(
                            logTag,
                            "huawei turnOnPush failed: ret=${task.exception.message}"
                        )
                    }
                }
            }
    }
}
