/*
 * Starts the app from its launcher intent against an AppServer owned by this class, then follows
 * each started intent to the next activity rather than naming classes. The companion starts the
 * server and sets api.baseUrl before the test builds any activity. launch, waitFor and show share
 * the main looper, and each idles it so posted work runs before views are read or drawn.
 */
package com.wq.tgmj

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.AppServer

/**
 * The start command's host: starts the server stand-in, lets Robolectric start the app from its
 * launcher intent, prints each screen's texts, saves screenshots under target/, and signs in the
 * way a user would.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class Start {
    companion object {
        lateinit var server: AppServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Both steps come before the first activity, because the app reads api.baseUrl when it
            // builds its Api.
            server = AppServer.start()
            System.setProperty("api.baseUrl", server.baseUrl)
        }
    }

    /**
     * The activity class is loaded from the intent's component name. An intent without an explicit
     * component fails here on the !!.
     */
    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // The limit is 20 seconds. The condition is checked first, so a condition that already
        // holds returns at once. Each round idles the main looper so callbacks posted by
        // background work can run.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun show(activity: Activity, name: String) {
        // Pending main-looper work, such as layout and adapter updates, runs before the texts are
        // collected and the view is drawn.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        val lines = mutableListOf<String>()
        TestSupport.texts(root, lines)
        println("== ${activity.javaClass.simpleName}: ${activity.title}")
        lines.forEach { println("   $it") }
        // The bitmap takes the decor view's laid-out size. A view that was never laid out has zero
        // size, and Bitmap.createBitmap rejects that.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory. outputStream does not create the target
        // directory, so it must already exist.
        val file = File("target/$name.png")
        // PNG is lossless, so the quality argument of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: ${file.absolutePath}")
    }

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val main = launch(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        // With no stored token, the first activity MainActivity starts is the login screen.
        val login = launch(shadowOf(main).nextStartedActivity)
        show(login, "start-1-login")

        login.findViewById<TextView>(R.id.phone_et).text = AppServer.MALE_PHONE
        login.findViewById<TextView>(R.id.auth_code_et).text = "1234"
        login.findViewById<View>(R.id.login_tv).performClick()
        var next: Intent? = null
        // nextStartedActivity removes the intent from the shadow's queue, so it is kept in next
        // the first time it appears, or a later poll would lose it.
        waitFor("sign-in") { shadowOf(login).nextStartedActivity?.also { next = it } != null }
        val home = launch(next!!)
        waitFor("the member list") {
            // A missing RecyclerView gives null, which the == true check treats as not ready.
            home.findViewById<RecyclerView>(R.id.recycler_view)?.let { it.childCount > 0 } == true
        }
        show(home, "start-2-friends")
    }
}
