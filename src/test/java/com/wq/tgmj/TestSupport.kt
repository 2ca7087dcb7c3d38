package com.wq.tgmj

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.wq.tgmj.serializers.tokenStore
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.AppServer

/**
 * Shared by the tests: one server stand-in per Robolectric sandbox (its URL must be set before the
 * app first builds its Api, so every test class calls [server] from @BeforeClass), waiting on the
 * main looper, and signing in the way the login screen stores it.
 */
object TestSupport {
    val server: AppServer by lazy {
        AppServer.start().also { System.setProperty("api.baseUrl", it.baseUrl) }
    }

    /** Fresh server data and a fresh EventBus (subscribers of earlier tests' screens stay registered). */
    fun reset() {
        server.reset()
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs [step] (all due main-looper tasks by default) until [condition] holds. */
    fun waitFor(what: String, step: () -> Unit = { idle() }, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            step()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    /** The texts of the visible, non-blank TextViews under [view], depth first. */
    fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    fun signIn(phone: String) = runBlocking {
        val token = server.login(phone)
        tokenStore().updateData {
            it.toBuilder().setToken(token).setMemberId(server.member(phone).id).setAgreementPrivacy19(true).build()
        }
    }

    /** Signs in and starts the app at its launcher activity, waiting for the first list rows. */
    fun startSignedIn(phone: String): MainActivity {
        signIn(phone)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The list's empty view is a child too: wait for the first reply to stop the spinner.
        waitFor("the member list") {
            main.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing == false &&
                main.findViewById<RecyclerView>(R.id.recycler_view).childCount > 0
        }
        return main
    }

    fun <T : Activity> nextStarted(activity: Activity, type: Class<T>): T {
        val intent = shadowOf(activity).nextStartedActivity
        check(intent?.component?.className == type.name) { "started ${intent?.component} instead of $type" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
