/*
 * Robolectric tests that run the app against an in-process AppServer. The first test covers a
 * signed-out start through the login screen to the friend list. The second covers the Api client's
 * token and its refusal toasts, and the third covers how the two interceptors turn a failed
 * connection into a reply. Each test begins with TestSupport.reset. Work that finishes off the
 * main looper is awaited with waitFor or idle, which run the looper until a condition holds.
 */
package com.wq.tgmj

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.wq.tgmj.TestSupport.server
import com.wq.tgmj.TestSupport.waitFor
import com.wq.tgmj.api.Api
import com.wq.tgmj.api.interceptor.HttpErrorHandlerInterceptor
import com.wq.tgmj.api.interceptor.ToastHandlerInterceptor
import com.wq.tgmj.data.Sex
import com.wq.tgmj.home.FriendFragment
import com.wq.tgmj.serializers.tokenFlow
import com.wq.tgmj.serializers.userInfoFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.AppServer

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Reading the lazy property starts the AppServer and sets api.baseUrl. It must run
            // here, before any app code builds its Api.
            server
        }
    }

    @Before
    fun reset() = TestSupport.reset()

    @Test
    fun signedOutStartSignsInAndShowsTheMakeFriendsTab() {
        // With no stored token, MainActivity is already finishing after setup and has started
        // LoginActivity, which nextStarted checks by class name.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(main.isFinishing)
        val login = TestSupport.nextStarted(main, LoginActivity::class.java)
        login.findViewById<TextView>(R.id.phone_et).text = AppServer.FEMALE_PHONE
        login.findViewById<TextView>(R.id.auth_code_et).text = "1234"
        // The agreement box is ticked as well as the phone and code being filled in.
        login.findViewById<CheckBox>(R.id.agreement_cb).isChecked = true
        login.findViewById<View>(R.id.login_tv).performClick()
        // Sign-in counts as done once the login screen finishes itself.
        waitFor("sign-in") { login.isFinishing }

        // The stored token must be one the server knows, and must carry the member id and the
        // privacy flag.
        val token = runBlocking { tokenFlow().first() }
        assertTrue(server.signedIn(token.token))
        assertEquals(AppServer.FEMALE_ID, token.memberId)
        assertTrue(token.agreementPrivacy19)

        val home = TestSupport.nextStarted(login, MainActivity::class.java)
        val list = { home.findViewById<RecyclerView>(R.id.recycler_view) }
        // The elvis binds tighter than the comparison, so a missing RecyclerView counts as zero
        // rows and the loop keeps waiting.
        waitFor("the member list") { list()?.childCount ?: 0 > 0 }
        val user = runBlocking { userInfoFlow().first() }
        assertEquals(Sex.Woman.value, user.gender)
        assertEquals(AppServer.FEMALE_PHONE, user.phone)
        assertEquals(server.member(AppServer.FEMALE_PHONE).cityName, user.cityName)
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.container) is FriendFragment)
        val shown = list().getChildAt(0).findViewById<TextView>(R.id.nick_name).text.toString()
        // The nickname of the first shown row is mapped back to server data, so a woman's list
        // must start with a man.
        assertEquals(Sex.Man.value, server.allMembers().first { it.nickName == shown }.gender)
    }

    @Test
    fun apiSendsTheTokenAndToastsRefusals() = runBlocking {
        // Writes the token straight to the store, with no login screen.
        TestSupport.signIn(AppServer.MALE_PHONE)
        // The server identifies the caller as the male member, so the stored token reached it with
        // the request.
        assertEquals(AppServer.MALE_ID, Api.instance.getUserInfo().data!!.memberId)

        val refused = Api.instance.login(Api.LoginData(1, "", 1, AppServer.MALE_PHONE, null, "", ""))
        assertFalse(refused.isSuccess())
        // Runs the main looper so the toast posted for the refusal is shown before it is read.
        TestSupport.idle()
        assertEquals(refused.message, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFailedConnectionBecomesAFailedReplyWithAToast() {
        // OkHttp runs application interceptors in the order added, so ToastHandlerInterceptor
        // wraps HttpErrorHandlerInterceptor and sees the reply that interceptor builds.
        val client = OkHttpClient.Builder()
            .addInterceptor(ToastHandlerInterceptor()).addInterceptor(HttpErrorHandlerInterceptor()).build()
        // The connection to port 1 on loopback fails. execute still returns a body: a JSON reply
        // whose code is -1 and whose message is toasted.
        val body = client.newCall(Request.Builder().url("http://127.0.0.1:1/web/login").build()).execute().body!!.string()
        assertEquals(-1, JSONObject(body).getInt("code"))
        TestSupport.idle()
        assertEquals(JSONObject(body).getString("message"), ShadowToast.getTextOfLatestToast())
    }
}
