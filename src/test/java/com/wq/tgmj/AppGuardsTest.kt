/*
 * Checks app-wide guards under Robolectric. It covers how BaseActivity behaves before and after
 * the privacy agreement is stored, and that ApiLogger logs only when the flavor meta-data is
 * ceshi. It also covers the Huawei push service logging either its token or a failure.
 * TestSupport.reset() runs before each test.
 */
package com.wq.tgmj

import android.view.WindowManager.LayoutParams.FLAG_SECURE
import com.huawei.hms.aaid.HmsInstanceId
import com.wq.tgmj.api.ApiLogger
import com.wq.tgmj.home.chat.thirdpush.HuaWeiHmsPushService
import com.wq.tgmj.serializers.tokenStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppGuardsTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { TestSupport.server }
    }

    class Probe : BaseActivity()

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun reset() = TestSupport.reset()

    /**
     * A Probe counts as registered when the application's shadow lists its networkReceiver among
     * the registered receivers.
     */
    private fun registered(a: Probe) = shadowOf(app).registeredReceivers.any { it.broadcastReceiver === a.networkReceiver }

    @Test
    fun baseActivityStaysOpenWithoutProxyOnASupportedDevice() {
        DemoApplication.unsupported = null
        val before = Robolectric.buildActivity(Probe::class.java).setup().get()
        // Before the agreement flag is set, no network receiver exists and unsupported stays null,
        // yet FLAG_SECURE is already applied.
        assertNull(before.networkReceiver)
        assertNull(DemoApplication.unsupported)
        assertTrue(before.window.attributes.flags and FLAG_SECURE != 0)

        runBlocking { tokenStore().updateData { it.toBuilder().setAgreementPrivacy19(true).build() } }
        val c = Robolectric.buildActivity(Probe::class.java).setup()
        val a = c.get()
        assertFalse(a.isFinishing)
        assertEquals(false, DemoApplication.unsupported)
        assertTrue(registered(a))
        // The receiver is registered while the activity is resumed and gone after pause.
        c.pause()
        assertFalse(registered(a))
    }

    @Test
    fun apiLoggerLogsOnlyInCeshiFlavor() {
        ApiLogger().log("a")
        // The flavor is written only after the first log call, so only "b" reaches the
        // HttpLoggingInterceptor tag.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData.putString("flavor", "ceshi")
        ApiLogger().log("b")
        assertEquals(listOf("b"), ShadowLog.getLogsForTag("HttpLoggingInterceptor").map { it.msg })
    }

    @Test
    fun huaweiPushLogsTheTokenOrTheFailure() {
        val msgs = { ShadowLog.getLogsForTag("tgmj.HuaWeiHmsPushService").map { it.msg } }
        HuaWeiHmsPushService.getInstance().handleHW()
        val token = HmsInstanceId.getInstance(app).getToken("110415805", "HCM")
        TestSupport.waitFor("the token") { "huawei turnOnPush Token: $token" in msgs() }
        assertTrue("huawei turnOnPush Complete" in msgs())
        // Storing an Int under the token key of hms_aaid makes the next handleHW log a
        // ClassCastException failure, which the wait below expects.
        app.getSharedPreferences("hms_aaid", 0).edit().putInt("token", 1).commit()
        HuaWeiHmsPushService.getInstance().handleHW()
        TestSupport.waitFor("the failure") { msgs().any { it.startsWith("huawei get token failed, : java.lang.ClassCastException") } }
    }
}
