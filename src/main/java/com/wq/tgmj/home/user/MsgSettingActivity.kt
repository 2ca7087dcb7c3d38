/*
 * Builds one switch per SETTINGS entry. Each switch reads its stored Boolean, true when never set,
 * and writes the new value back on every toggle.
 */
package com.wq.tgmj.home.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.SwitchCompat
import com.wq.tgmj.BaseActivity
import com.wq.tgmj.serializers.SettingsPreferencesDataStore

/** Message settings: each switch is kept in SettingsPreferencesDataStore under its key. */
class MsgSettingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "消息设置"
        column(*SETTINGS.map { (key, label) ->
            SwitchCompat(this).apply {
                text = label
                isChecked = SettingsPreferencesDataStore.getValue(key, true)
                setOnCheckedChangeListener { _, on -> SettingsPreferencesDataStore.putValue(key, on) }
            }
        }.toTypedArray())
    }

    companion object {
        /**
         * Each pair is (preference key, label); the key is also the SharedPreferences key, so
         * renaming it drops the stored value.
         */
        val SETTINGS = listOf("msgNotify" to "新消息通知", "msgSound" to "消息提示音", "msgVibrate" to "消息振动")

        fun start(context: Context) {
            context.startActivity(Intent(context, MsgSettingActivity::class.java))
        }
    }
}
