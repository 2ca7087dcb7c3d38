/*
 * A screen titled for real-person authentication; it sets only the title and the
 * activity_user_auth layout, and all further behaviour comes from that layout.
 */
package com.wq.tgmj.home.realauth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.wq.tgmj.BaseActivity
import com.wq.tgmj.R

/** Real-person auth: hosts the nav_auth graph (upload picture, record video, result). */
class UserAuthActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "真人认证"
        setContentView(R.layout.activity_user_auth)
    }

    companion object {
        /**
         * Starts the screen with no extras, since onCreate reads nothing from the intent.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, UserAuthActivity::class.java))
        }
    }
}
