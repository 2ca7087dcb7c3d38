/*
 * Builds four views in code and fills them from the stored reply setting once it loads. On save it
 * sends the current values back, and a toast confirms only a successful save.
 */
package com.wq.tgmj.automaticresponse

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.wq.tgmj.BaseActivity
import com.wq.tgmj.api.Api
import com.wq.tgmj.api.api
import com.wq.tgmj.home.user.column
import com.wq.tgmj.utils.toast
import kotlinx.coroutines.launch

/** Auto reply: shows getReplySetting and saves the edited values with setReplySetting. */
class AutomaticResponseActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "自动回复"
        // Number input limits typing to digits, but an empty field still reaches the save step.
        val delay = EditText(this).apply { hint = "延迟回复(秒)"; inputType = InputType.TYPE_CLASS_NUMBER }
        val content = EditText(this).apply { hint = "回复内容编号"; inputType = InputType.TYPE_CLASS_NUMBER }
        val wechat = CheckBox(this).apply { text = "回复时附带微信号" }
        val save = Button(this).apply { text = "保存" }
        column(delay, content, wechat, save)
        lifecycleScope.launch {
            // Without data the fields keep their hints.
            api.getReplySetting().data?.let {
                delay.setText(it.delayTime.toString())
                content.setText(it.content.toString())
                wechat.isChecked = it.wechat
            }
        }
        save.setOnClickListener {
            // Empty or non-numeric text is sent as 0, so an empty delay field gives a delay of 0.
            val setting = Api.ReplySetting(delay.text.toString().toIntOrNull() ?: 0, content.text.toString().toIntOrNull() ?: 0, wechat.isChecked)
            lifecycleScope.launch {
                if (api.setReplySetting(setting).isSuccess()) toast()("保存成功")
            }
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AutomaticResponseActivity::class.java))
        }
    }
}
