/*
 * Collects a non-empty reason, sends it to the logoff endpoint, and on success clears the stored
 * token and member id before restarting the main activity. The button stays disabled while the
 * request runs and is enabled again only when the server reports failure.
 */
package com.wq.tgmj.home.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.wq.tgmj.BaseActivity
import com.wq.tgmj.MainActivity
import com.wq.tgmj.api.Api
import com.wq.tgmj.api.api
import com.wq.tgmj.serializers.tokenStore
import com.wq.tgmj.utils.toast
import kotlinx.coroutines.launch

/** Account log-off: sends the reason to the server, then signs out and restarts. */
class LogOffActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "注销账号"
        val reason = EditText(this).apply { hint = "请输入注销原因" }
        val confirm = Button(this).apply { text = "确认注销" }
        confirm.setOnClickListener {
            val text = reason.text.toString().trim()
            // Input made only of spaces trims to empty and is rejected with a toast, with no
            // server call.
            if (text.isEmpty()) return@setOnClickListener toast()("请输入注销原因")
            // Disabling before the request stops repeated taps from sending several log-off
            // requests.
            confirm.isEnabled = false
            lifecycleScope.launch {
                if (api.logoff(Api.LogOffReason(text)).isSuccess()) {
                    // updateData suspends until the write completes, so both fields are cleared
                    // before restart runs.
                    tokenStore().updateData { it.toBuilder().setToken("").setMemberId("").build() }
                    MainActivity.restart(this@LogOffActivity)
                } else confirm.isEnabled = true
            }
        }
        column(TextView(this).apply { text = "注销后账号的资料和记录将被清除且无法恢复。" }, reason, confirm)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LogOffActivity::class.java))
        }
    }
}
