/*
 * Exercises small helpers under Robolectric. It covers a dispatcher that runs queued work only
 * while allowed, navigation builders for dialog destinations and arguments, and the UserInfo
 * serializer. It also covers a LiveData observe extension, SharedPreferences edit helpers and
 * generated view bindings. The activity is built lazily, only by the tests that use it.
 */
package app.ui.binding

import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import androidx.datastore.core.CorruptionException
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavType
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.DialogFragmentNavigator
import com.wq.tgmj.R
import com.wq.tgmj.TestSupport
import com.wq.tgmj.UserInfo
import java.io.ByteArrayOutputStream
import java.lang.reflect.Proxy
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import app.ui.binding.observe as observeBy

@RunWith(RobolectricTestRunner::class)
class SharedPiecesTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { TestSupport.server }
    }

    class Dlg : DialogFragment()

    private val activity by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    @Test
    fun dispatcherDrainsInOrderOnlyWhenAllowed() {
        val d = ControlledDispatcher()
        val log = mutableListOf<Int>()
        // The first task queues 3 while it runs, so 3 lands behind the already queued 4.
        d.enqueue { d.enqueue { log += 3 }; log += 1 }
        d.enqueue { log += 2; d.pause() }
        d.enqueue { log += 4 }
        assertEquals(listOf<Int>(), log)
        d.resume()
        // Only 1 and 2 run, because the second task pauses the dispatcher and leaves 4 and 3
        // queued.
        assertEquals(listOf(1, 2), log)
        d.resume()
        d.pause()
        d.enqueue { log += 5 }
        assertEquals(listOf(1, 2, 4, 3), log)
        // finish() lets the held 5 run, 6 runs as well, and resume() is rejected afterwards with
        // IllegalStateException.
        d.finish()
        d.enqueue { log += 6 }
        assertEquals(listOf(1, 2, 4, 3, 5, 6), log)
        assertThrows(IllegalStateException::class.java) { d.resume() }

        val m = ControlledDispatcher().apply { resume() }
        m.dispatch { log += 7 }
        // Work dispatched from another thread does not run in place; it shows up only after
        // TestSupport.idle(), while the dispatch from the test thread ran at once.
        thread { m.dispatch { log += 8 } }.join()
        assertEquals(7, log.last())
        TestSupport.idle()
        assertEquals(8, log.last())
    }

    @Test
    fun navigationBuilders() {
        val provider = NavigatorProvider()
        provider.addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        provider.addNavigator(NavGraphNavigator(provider))
        // Destination 2 gets only the class name; destination 3 also sets a label through its
        // builder block.
        val graph = NavGraphBuilder(provider, 1, 2).apply { dialog<Dlg>(2); dialog<Dlg>(3) { label = "L" } }.build()
        val dest = graph.findNode(3) as DialogFragmentNavigator.Destination
        assertEquals(listOf(Dlg::class.java.name, Dlg::class.java.name, "L"),
            listOf((graph.findNode(2) as DialogFragmentNavigator.Destination).className, dest.className, dest.label))

        val b = NavArgumentBuilder()
        // Reading type before it is set throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { b.type }
        b.type = NavType.StringType
        b.nullable = true
        b.defaultValue = "x"
        val arg = b.build()
        assertEquals(listOf(NavType.StringType, true, "x"), listOf(arg.type, arg.isNullable, arg.defaultValue))
    }

    @Test
    fun userInfoSerializerRoundTripsAndRejectsBadBytes() = runBlocking {
        val u = UserInfo.newBuilder().setGender(2).setVipFlag(1).setCityName("深圳").setNickName("n").setPhone("1").build()
        val out = ByteArrayOutputStream()
        UserInfoSerializer.writeTo(u, out)
        assertEquals(u, UserInfoSerializer.readFrom(out.toByteArray().inputStream()))
        try {
            // A short byte array the parser rejects must surface as CorruptionException; any other
            // outcome fails the test.
            UserInfoSerializer.readFrom(byteArrayOf(10, 5, 1).inputStream())
            throw AssertionError("no CorruptionException")
        } catch (e: CorruptionException) {
        }
    }

    @Test
    fun liveDataAndPreferenceHelpers() {
        val live = MutableLiveData<Int>()
        val got = mutableListOf<Int>()
        // observeBy returns the observer it registered, so it can be removed; values set after
        // removal are not delivered.
        val observer = live.observeBy(activity) { got += it }
        live.value = 1
        live.removeObserver(observer)
        live.value = 2
        assertEquals(listOf(1), got)
        assertFalse(live.hasObservers())

        val calls = mutableListOf<String>()
        val loader = javaClass.classLoader
        // The proxy editor records each method name and returns true from commit and itself from
        // every other call, so calls chain; the prefs proxy hands out that editor.
        val editor = Proxy.newProxyInstance(loader, arrayOf(SharedPreferences.Editor::class.java)) { p, m, _ ->
            calls += m.name
            if (m.name == "commit") true else p
        } as SharedPreferences.Editor
        val prefs = Proxy.newProxyInstance(loader, arrayOf(SharedPreferences::class.java)) { _, _, _ -> editor } as SharedPreferences
        prefs.edit(true) { putInt("a", 1) }
        prefs.edit { putInt("b", 2) }
        // edit(true) ends with commit, and the default edit ends with apply.
        assertEquals(listOf("putInt", "commit", "putInt", "apply"), calls)
    }

    @Test
    fun bindingsInflateAndNameAMissingView() {
        val inflater = activity.layoutInflater
        MomentsRemindItemBinding.inflate(inflater)
        UserDetailBinding.inflate(inflater)
        val root = LoginByPwdBinding.inflate(inflater).root
        // Removing login_tv from an inflated root makes bind() fail with the full resource name in
        // the message.
        root.findViewById<View>(R.id.login_tv).let { (it.parent as ViewGroup).removeView(it) }
        val e = assertThrows(NullPointerException::class.java) { LoginByPwdBinding.bind(root) }
        assertEquals("Missing required view with ID: com.wq.tgmj:id/login_tv", e.message)
    }
}
