/*
 * Bundles UI helpers used across screens: avatar loading through Glide on a shared instance, toast
 * and log shortcuts, dp conversion and status-bar styling. track and report differ only in the
 * word they log with the id.
 */
package com.wq.tgmj.utils

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import app.ui.binding.AppLogger
import com.bumptech.glide.Glide

class EventTracker {
    fun loadAvatar(url: String, imageView: ImageView, placeholder: Int, circle: Boolean) {
        // The placeholder doubles as the error image, so a failed load leaves the placeholder in
        // place.
        var request = Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder)
        if (circle) request = request.circleCrop()
        request.into(imageView)
    }

    companion object {
        private const val TAG = "EventTracker"
        /**
         * A single shared instance; the class keeps no fields, so every caller can use it.
         */
        val tracker = EventTracker()

        fun showMessage(msg: String) = toast()(msg)

        fun track(id: Int) = AppLogger.info(TAG, "track event $id")

        fun report(id: Int) = AppLogger.info(TAG, "report event $id")

        fun dpToPx(context: Context, dp: Float): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

        @Suppress("DEPRECATION")
        fun setLightStatusBar(window: Window) {
            val decor = window.decorView
            // ORs the flag in, keeping the other system UI flags already set; it asks for dark
            // icons, suited to the white bar from setStatusBarColor.
            decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        @Suppress("DEPRECATION")
        fun setStatusBarColor(window: Window) {
            // statusBarColor takes effect only with translucency cleared and bar-background
            // drawing on, hence the two flag calls first.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.WHITE
        }
    }
}
