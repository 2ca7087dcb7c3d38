/*
 * Checks the display-text rules of RemoteFriend and RemoteUserInfo, plus isSameDay and
 * normalizeName. Each case is a JSON fragment that Gson parses into both classes, and the text
 * read from each must be the same. Touching TestSupport.server in @BeforeClass sets the base URL
 * before any app code builds the Api.
 */
package com.wq.tgmj.data.remote

import com.google.gson.Gson
import com.wq.tgmj.TestSupport
import com.wq.tgmj.utils.isSameDay
import com.wq.tgmj.utils.normalizeName
import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextRulesTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { TestSupport.server }
    }

    /**
     * The fragment is wrapped in braces, so an empty fragment parses to all defaults. Gson's
     * fromJson reads leniently, which accepts the single-quoted values.
     */
    private fun f(json: String) = Gson().fromJson("{$json}", RemoteFriend::class.java)
    private fun u(json: String) = Gson().fromJson("{$json}", RemoteUserInfo::class.java)

    private fun check(cases: List<Pair<String, String>>, friend: (RemoteFriend) -> String, user: (RemoteUserInfo) -> String?) {
        // The JSON fragment is the assertion message, so a failure names its case. Both classes
        // are compared at once as a pair.
        for ((json, text) in cases) assertEquals(json, listOf(text, text), listOf(friend(f(json)), user(u(json))))
    }

    @Test
    fun memberTexts() {
        // A missing, empty or "0" city all give the same placeholder text. Any other name is shown
        // as it is.
        check(listOf("" to "保密", "cityName:''" to "保密", "cityName:'0'" to "保密", "cityName:'深圳'" to "深圳"),
            { it.getCityName() }, { it.cityName })
        // Each name is set as both occupationName and occupationFormat. 其它 and 其他 both give empty
        // text, while 教师 passes through.
        check(listOf("其它", "其他", "教师").map { "occupationName:'$it',occupationFormat:'$it'" to if (it == "教师") it else "" },
            { it.getOccupationName() }, { it.occupationFormat })
        // Metres are truncated (500.7 gives 500m), and exactly 1000 still shows in metres.
        // Kilometres are truncated too (1999 gives 1km, 9998999 gives 9998km), and 9999000 reaches
        // the 9999+km cap.
        check(listOf(500.7 to "500m", 1000.0 to "1000m", 1000.5 to "1km", 1999.0 to "1km", 9998999.0 to "9998km", 9999000.0 to "9999+km")
            .map { (d, t) -> "howFarFromMe:$d" to t }, { it.getHowFarFromMeText() }, { it.getHowFarFromMeText() })
        val now = System.currentTimeMillis()
        // Calendar months count from zero, so month 2 is the third month, which matches the
        // expected 3月5日.
        val old = Calendar.getInstance().apply { set(2020, 2, 5, 12, 0) }.timeInMillis
        // Under a minute gives 刚刚. Minutes and hours are floored: 310 s gives 5, 5400 s gives 1
        // hour and 84600 s gives 23 hours. A time 310 s in the future reads the same as one 310 s
        // in the past.
        check(listOf(now - 30_000 to "刚刚", now - 310_000 to "5分钟前", now + 310_000 to "5分钟前", now - 3_590_000 to "59分钟前",
            now - 5_400_000 to "1小时前", now - 84_600_000 to "23小时前", old to "3月5日")
            .map { (t, s) -> "actionTime:$t" to s }, { it.getLastTimeAction() }, { it.getLastTimeAction() })
    }

    @Test
    fun sameDayInTheGivenZoneAndNormalizedNames() {
        val utc = TimeZone.getTimeZone("UTC")
        val cn = TimeZone.getTimeZone("Asia/Shanghai")
        val t = 1704151800000L // 2024-01-01 23:30 UTC
        val h = 3_600_000L
        // From the existing comment, t + h crosses midnight in UTC, so the days differ. At UTC+8
        // both times fall on the next morning, so the days match. t − 10h is the same UTC day, but
        // at UTC+8 the pair splits across midnight.
        for ((case, same) in listOf(Triple(t, t + h, utc) to false, Triple(t, t + h, cn) to true, Triple(t - 10 * h, t, utc) to true,
            Triple(t - 10 * h, t, cn) to false, Triple(1672531200000L, 1704067200000L, utc) to false))
            assertEquals("$case", same, isSameDay(case.first, case.second, case.third))
        // Surrounding spaces are trimmed, and the suffixes 市, 省, 特别行政区, 自治区, 自治州 and 地区 are
        // dropped. 沙市 and a name without a suffix are left whole.
        for ((name, short) in listOf("深圳市" to "深圳", " 广东省 " to "广东", "香港特别行政区" to "香港", "内蒙古自治区" to "内蒙古",
            "延边朝鲜族自治州" to "延边朝鲜族", "大兴安岭地区" to "大兴安岭", "沙市" to "沙市", "深圳" to "深圳"))
            assertEquals(short, name.normalizeName())
    }
}
