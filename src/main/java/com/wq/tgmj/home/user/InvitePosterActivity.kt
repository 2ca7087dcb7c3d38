/*
 * Builds the poster screen in code: a selectable coloured text block with the app name, a slogan
 * and the invite URL, above a button that copies that URL to the clipboard. The URL arrives only
 * through start; a missing extra becomes an empty string, which is then both shown and copied.
 */
package com.wq.tgmj.home.user

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.wq.tgmj.BaseActivity
import com.wq.tgmj.R
import com.wq.tgmj.utils.toast

/** The invite poster: the app's invitation with the member's invite link, which can be copied. */
class InvitePosterActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "邀请海报"
        val url = intent.getStringExtra(EXTRA_URL).orEmpty()
        val poster = TextView(this).apply {
            gravity = Gravity.CENTER
            textSize = 18f
            setTextColor(Color.WHITE)
            setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
            // These paddings are raw pixels, not dp, so the poster's spacing changes with screen
            // density.
            setPadding(40, 160, 40, 160)
            text = "${getString(R.string.app_name_native)}\n高颜值同城交友\n\n打开链接加入：\n$url"
            setTextIsSelectable(true)
        }
        val copy = Button(this).apply {
            text = "复制邀请链接"
            setOnClickListener {
                (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("", url))
                // toast() returns a function; calling it shows the text, and from a background
                // thread it is posted to the main looper.
                toast()("复制成功！")
            }
        }
        // column wraps both views in a vertical LinearLayout padded by 16dp.
        column(poster, copy)
    }

    companion object {
        private const val EXTRA_URL = "url"

        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, InvitePosterActivity::class.java).putExtra(EXTRA_URL, url))
        }
    }
}
