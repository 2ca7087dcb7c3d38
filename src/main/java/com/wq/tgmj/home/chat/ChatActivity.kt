package com.wq.tgmj.home.chat

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.wq.tgmj.BaseActivity
import com.wq.tgmj.R

/**
 * The chat screen opened by startChat: the member's nickname as title and, for greetingMode 2,
 * a hint to say hello. No messages are sent here (the IM SDK is a stand-in).
 */
class ChatActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(EXTRA_NICK_NAME)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val hint = TextView(this)
        hint.gravity = Gravity.CENTER
        hint.setTextColor(resources.getColor(R.color.text_color_gray))
        hint.text = if (intent.getIntExtra(EXTRA_GREETING_MODE, 0) == 2) "打个招呼吧" else ""
        setContentView(hint)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        const val EXTRA_MEMBER_ID = "memberId"
        const val EXTRA_NICK_NAME = "nickName"
        const val EXTRA_SOURCE = "source"
        const val EXTRA_GREETING_MODE = "greetingMode"
    }
}
