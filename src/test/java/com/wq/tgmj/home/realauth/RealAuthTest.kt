/*
 * Robolectric tests of the identity-check flow, run against the in-process test server while
 * signed in as the FEMALE_PHONE member. setUp opens MainActivity, taps menu item 3 and takes the
 * UserAuthActivity it starts, whose nav host shows first a picture page and then a video page. The
 * helpers answer each picker or camera intent with bytes served behind a content Uri. The server's
 * upload count, the member's realAuthStatus, the RealAuthEvent posted on EventBus and the shown
 * result page are then checked.
 */
package com.wq.tgmj.home.realauth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.wq.tgmj.MainActivity
import com.wq.tgmj.R
import com.wq.tgmj.TestSupport
import com.wq.tgmj.TestSupport.server
import com.wq.tgmj.TestSupport.waitFor
import com.wq.tgmj.data.RealAuthEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.AppServer.Companion.FEMALE_PHONE

@RunWith(RobolectricTestRunner::class)
class RealAuthTest {
    companion object {
        /**
         * Only reads server, so whatever happens on its first access runs once for the class,
         * before any test.
         */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server
        }
    }

    /**
     * Records each RealAuthEvent in arrival order, so a test can assert exactly which events were
     * posted and how many.
     */
    class Events {
        val got = mutableListOf<RealAuthEvent>()
        @Subscribe
        fun on(e: RealAuthEvent) { got += e }
    }

    /**
     * Arbitrary bytes; the upload test compares what the server received with exactly these.
     */
    private val picture = "face-picture".toByteArray()
    private lateinit var auth: UserAuthActivity
    /**
     * A getter, so each use looks up the nav host in auth's current fragment manager.
     */
    private val nav get() = (auth.supportFragmentManager.findFragmentById(R.id.nav_host_auth) as NavHostFragment).navController
    /**
     * Root view of the fragment the nav host currently shows; each !! throws if no destination
     * fragment is attached yet, which is why callers idle the looper before using it.
     */
    private val page get() = auth.supportFragmentManager.findFragmentById(R.id.nav_host_auth)!!.childFragmentManager.primaryNavigationFragment!!.requireView()

    @Before
    fun setUp() {
        // Reset comes first so that signIn and the new MainActivity start from cleared state.
        TestSupport.reset()
        TestSupport.signIn(FEMALE_PHONE)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The third menu item is expected to start UserAuthActivity; nextStarted fails the test
        // otherwise.
        shadowOf(main).clickMenuItem(3)
        auth = TestSupport.nextStarted(main, UserAuthActivity::class.java)
    }

    /** Taps [button] and answers the intent it started with [bytes] behind a content Uri. */
    private fun answer(button: View, name: String, bytes: ByteArray?, result: Int = Activity.RESULT_OK): Intent {
        // The click must come first: nextStartedActivityForResult reads the intent that the click
        // just started.
        button.performClick()
        val asked = shadowOf(auth).nextStartedActivityForResult.intent
        val uri = Uri.parse("content://test/$name")
        // With null bytes nothing is registered, which suits a cancelled result that is never
        // read.
        if (bytes != null) shadowOf(auth.contentResolver).registerInputStreamSupplier(uri) { bytes.inputStream() }
        // Delivers the answer to the same intent that was asked, with the Uri as data, so the
        // screen reads the bytes through its content resolver.
        shadowOf(auth).receiveResult(asked, result, Intent().setData(uri))
        return asked
    }

    private fun addCell(): View {
        // Idles so the grid has laid out its rows; the last row is taken as the add cell, e.g.
        // with no picture yet childCount is 1 and index 0 is used.
        TestSupport.idle()
        val grid = page.findViewById<RecyclerView>(R.id.recycler_view)
        return grid.getChildAt(grid.childCount - 1)
    }

    private fun upload() {
        answer(addCell(), "face.jpg", picture)
        // An enabled submit button is the only sign the helper waits for that the upload has
        // finished.
        waitFor("the upload") { page.findViewById<View>(R.id.submit_btn).isEnabled }
    }

    @Test
    fun pickingAPictureUploadsItAndEnablesSubmit() {
        val submit = page.findViewById<View>(R.id.submit_btn)
        val asked = answer(addCell(), "x", null, Activity.RESULT_CANCELED)
        assertEquals("image/*", asked.type)
        TestSupport.idle()
        assertFalse(submit.isEnabled)
        upload()
        assertEquals(1, server.uploads())
        assertArrayEquals(picture, server.upload(1))
    }

    private fun verify(video: ByteArray): Events {
        // Registered before the upload so that no RealAuthEvent posted during the flow is missed.
        val events = Events().also { EventBus.getDefault().register(it) }
        upload()
        page.findViewById<View>(R.id.submit_btn).performClick()
        TestSupport.idle()
        assertEquals(R.id.nav_auth_video, nav.currentDestination!!.id)
        // The video button must start ACTION_VIDEO_CAPTURE; the answered clip is what the server
        // judges.
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, answer(page.findViewById(R.id.auth_video_btn), "clip.mp4", video).action)
        // Waits for the result page, then idles so its text and the posted event are in place.
        waitFor("the result page") { nav.currentDestination!!.id == R.id.nav_auth_complete }
        TestSupport.idle()
        return events
    }

    @Test
    fun aVerifiedVideoMarksTheMemberAndFinishes() {
        // Non-empty video bytes: the test expects a true event, realAuthStatus 2, and that the
        // result button finishes the activity.
        val events = verify("video".toByteArray())
        assertEquals(listOf(RealAuthEvent(true)), events.got)
        assertEquals(2, server.member(FEMALE_PHONE).realAuthStatus)
        assertEquals("恭喜认证成功!", page.findViewById<TextView>(R.id.result_title).text)
        page.findViewById<View>(R.id.result_button).performClick()
        assertTrue(auth.isFinishing)
    }

    @Test
    fun aFailedVerificationGoesBackToTheVideoPage() {
        // Empty video bytes: the test expects a false event, realAuthStatus 0, and that the result
        // button returns to the video page without finishing.
        val events = verify(ByteArray(0))
        assertEquals(listOf(RealAuthEvent(false)), events.got)
        assertEquals(0, server.member(FEMALE_PHONE).realAuthStatus)
        assertEquals("认证失败", page.findViewById<TextView>(R.id.result_title).text)
        page.findViewById<View>(R.id.result_button).performClick()
        TestSupport.idle()
        assertEquals(R.id.nav_auth_video, nav.currentDestination!!.id)
        assertFalse(auth.isFinishing)
    }
}
