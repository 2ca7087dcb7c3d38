/*
 * Marks its windows as secure and, while resumed, ends the app when a system proxy is set or the
 * device is judged unsupported. On resume it blocks to read the first stored token value and
 * continues only when agreementPrivacy19 is true. It then checks for a proxy at once and again on
 * each connectivity or proxy-change broadcast, and runs the device check once per process through
 * a cached flag on DemoApplication. The receiver registered in onResume is unregistered in
 * onPause. On API 35 and above, SecurityChecker runs after the window is first set up and whenever
 * the window regains focus.
 */
package com.wq.tgmj

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.net.Proxy
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import android.util.TypedValue
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.DeviceChecker
import app.ui.binding.SecurityChecker
import com.wq.tgmj.serializers.tokenFlow
import com.wq.tgmj.utils.EventTracker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

open class BaseActivity() : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        // FLAG_SECURE stops screenshots and keeps window contents off non-secure displays; it is
        // also set in the single-argument onCreate.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onPause() {
        super.onPause()
        networkReceiver?.let {
            unregisterReceiver(it)
        }
    }

    var networkReceiver: BroadcastReceiver? = null
    override fun onResume() {
        super.onResume()
        // runBlocking holds the main thread until the first token value arrives; when
        // agreementPrivacy19 is false, no receiver is registered and no checks run.
        if (!runBlocking { tokenFlow(this@BaseActivity) .first().agreementPrivacy19}) {
            return
        }
        networkReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                exitIfProxyDetected()
            }
        }
        exitIfProxyDetected()
        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        filter.addAction("android.intent.action.PROXY_CHANGE")
        registerReceiver(networkReceiver, filter)
        exitIfUnsupportedDevice()
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && Build.VERSION.SDK_INT >= 35) {
            SecurityChecker.checker.check(this)
        }

    }

    // Reads the baseband version through the hidden SystemProperties API
    @SuppressLint("PrivateApi")
    fun isBasebandSpoofed(): Boolean {
        val baseband = try {
            val spClass = Class.forName("android.os.SystemProperties")
            val getMethod = spClass.getMethod("get", String::class.java)
            getMethod.invoke(null, "gsm.version.baseband") as? String
        } catch (e: Exception) {
            null
        }

        // Reports spoofing only when the property can be read and contains that substring, so a
        // failed reflective lookup gives false.
        return baseband != null && baseband.contains("1.0.0.0")
    }

    fun exitIfProxyDetected() {
        var proxyHost = Proxy.getDefaultHost()
        var proxyPort = Proxy.getDefaultPort()
        // A proxy counts only when a host is returned and the port is not -1.
        if (proxyHost != null && proxyPort != -1) {
            EventTracker.showMessage("检测设备连接了代理，请关闭后再试")
            // Closes every activity in the task, then kills the process; System.exit runs only if
            // killProcess has not already ended it.
            finishAffinity()
            android.os.Process.killProcess(android.os.Process.myPid())
            System.exit(0)
        }
    }


    fun exitIfUnsupportedDevice() {
        // unsupported stays null until the first check stores a result, so later resumes in the
        // same process skip the check.
        if (DemoApplication.unsupported == null) {
            DemoApplication.unsupported = DeviceChecker.check(DemoApplication.appContext) { Log.d("EasyProtectorLib", it) }
            if (DemoApplication.unsupported == true) {
                EventTracker.showMessage("不支持当前设备")
                finishAffinity()
                android.os.Process.killProcess(android.os.Process.myPid())
                System.exit(0)
            }
        }
    }


    fun dpToPx(dp: Int): Int {
        // Uses the system display metrics rather than this activity's; at a density of 2.0, 16 dp
        // gives 32.0, and toInt truncates fractions toward zero.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        if (Build.VERSION.SDK_INT >= 35) {
            val activity = this
            // Posting defers the check until the decor view's queue runs, after the window has
            // been set up.
            window.decorView.post {
                SecurityChecker.checker.check(activity)
            }
        }
    }
}
