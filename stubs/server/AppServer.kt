// stand-in for the app's server, written for this project.
package server

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.round
import kotlin.math.sin
import kotlin.math.sqrt

data class Member(
    val id: String, val phone: String, var nickName: String, val gender: Int, var age: Int,
    var stature: Int, var weight: Int, var cityName: String, var lat: Double, var lng: Double,
    var realAuthStatus: Int, var godCertification: Int, var online: Boolean, var photoCount: Int,
    var newPeople: Boolean, var likeCount: Int, var actionTime: Long, var isPay: Boolean,
    var occupationName: String, var avatarUrl: String, var wechatId: String, var selfIntroduction: String,
    val registrationTime: Long, var vipFlag: Int = 0, var vipTime: Long = 0, var vipExpirationTime: Long = 0
) {
    val inviteCode get() = "TG$id"
}

data class Product(
    val productType: Int, val productName: String, val price: Int, val femalePrice: Int,
    val vipValidPeriod: Int, val originalPrice: Int, val selected: Boolean = false,
    val content: String = "${productName}，有效期${vipValidPeriod}天", val intro: String = "无限查看、解锁微信、优先推荐",
    val remark: String = "", val saleCount: Int = 0, val status: Int = 1, val createDate: Long = 0,
    val updateDate: Long = 0, val vipValidPeriodPresented: Int = 0, val virtualProductId: String = "vp$productType"
)

class AppServer private constructor(private val http: HttpServer) {
    class Invite(val inviterId: String, val nickname: String, val reward: Int, val time: Long)
    class Withdrawal(val memberId: String, val time: Long, val account: String, val sumMoney: Int, val status: Int)
    private class Part(val headers: String, val data: ByteArray)
    private class Fail(val code: Int, msg: String) : Exception(msg)

    val baseUrl = "http://127.0.0.1:${http.address.port}/"
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val members = LinkedHashMap<String, Member>()
    private val likes = LinkedHashMap<Pair<String, String>, Long>()
    private val looks = mutableListOf<Triple<String, String, Long>>()
    private val unlocks = mutableListOf<Pair<String, String>>()
    private val unreadLikes = HashMap<String, Int>()
    private val unreadLooks = HashMap<String, Int>()
    private val tokens = HashMap<String, String>()
    private val uploaded = mutableListOf<Pair<String, ByteArray>>()
    private val replies = HashMap<String, Map<String, Any>>()
    val invites = mutableListOf<Invite>()
    val withdrawals = mutableListOf<Withdrawal>()
    var products = mutableListOf<Product>()
    var topTabs: List<String> = emptyList()
    var hideOnlineListTab = true

    companion object {
        const val MALE_PHONE = "13800001001"
        const val FEMALE_PHONE = "13800001002"
        const val MALE_ID = "1001"
        const val FEMALE_ID = "1002"
        private const val DAY = 86_400_000L
        private const val MIN = 60_000L
        private val CITIES = listOf(
            Triple("深圳市", 22.5431, 114.0579), Triple("广州市", 23.1291, 113.2644), Triple("北京市", 39.9042, 116.4074),
            Triple("上海市", 31.2304, 121.4737), Triple("杭州市", 30.2741, 120.1551), Triple("成都市", 30.5728, 104.0668)
        )
        private val JOBS = listOf("教师", "设计师", "程序员", "护士", "销售", "自由职业", "医生", "其他")
        private val WOMEN = "晓晓 安琪 梦瑶 诗涵 可馨 雨桐 欣怡 思琪 佳怡 紫萱 梓涵 若曦 语嫣 静怡 婉儿 芷若 心怡 若兰 悦悦 小蝶 甜甜 依依 雪儿 晴天 梦琪 芊芊".split(" ")
        private val MEN = "子轩 浩然 宇航 俊杰 明哲 志强 天佑 博文 建国 鹏飞 晨阳 家豪 文涛 立新 振宇 一鸣 皓轩 子墨 承志 思远 嘉乐 星辰 大海 阿亮 俊熙 旭东".split(" ")

        /** Seeded woman number i (0..25); most live in 深圳市, every sixth (i % 6 == 5) elsewhere. */
        fun womanId(i: Int) = (1100 + i).toString()

        /** Seeded man number i (0..25), placed as the women. */
        fun manId(i: Int) = (1200 + i).toString()

        fun start(): AppServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            http.executor = Executors.newCachedThreadPool { r -> Thread(r, "app-server").apply { isDaemon = true } }
            return AppServer(http).also { s -> http.createContext("/") { s.handle(it) }; s.reset(); http.start() }
        }
    }

    fun stop() {
        http.stop(0)
        (http.executor as ExecutorService).shutdown()
    }

    fun member(phone: String) = synchronized(this) { members.values.first { it.phone == phone } }
    fun memberById(id: String) = synchronized(this) { members.getValue(id) }
    fun allMembers() = synchronized(this) { members.values.toList() }
    fun likeMeUnread(memberId: String) = synchronized(this) { unreadLikes[memberId] ?: 0 }
    fun lookMeUnread(memberId: String) = synchronized(this) { unreadLooks[memberId] ?: 0 }
    fun isLiked(fromId: String, toId: String) = synchronized(this) { (fromId to toId) in likes }
    fun looked(fromId: String, toId: String) = synchronized(this) { looks.any { it.first == fromId && it.second == toId } }
    fun uploads() = synchronized(this) { uploaded.size }
    fun upload(n: Int) = synchronized(this) { uploaded[n - 1].second }
    fun signedIn(token: String) = synchronized(this) { token in tokens }

    /** Signs the member of [phone] in as web/login does and answers the new token. */
    fun login(phone: String) = synchronized(this) { issue(member(phone)) }

    fun setVip(memberId: String, vip: Boolean) = synchronized(this) {
        val now = System.currentTimeMillis()
        memberById(memberId).apply {
            vipFlag = if (vip) 1 else 0
            vipTime = if (vip) now else 0
            vipExpirationTime = if (vip) now + 30 * DAY else 0
        }
        Unit
    }

    fun reset() = synchronized(this) {
        members.clear(); likes.clear(); looks.clear(); unlocks.clear(); unreadLikes.clear(); unreadLooks.clear()
        tokens.clear(); uploaded.clear(); replies.clear(); invites.clear(); withdrawals.clear()
        topTabs = emptyList(); hideOnlineListTab = true
        val now = System.currentTimeMillis()
        fun add(id: String, nick: String, g: Int, age: Int, stature: Int, weight: Int, i: Int, auth: Int, god: Int, job: String) {
            val (city, lat, lng) = if (i % 6 == 5) CITIES[1 + (i / 6 + g) % 5] else CITIES[0]
            members[id] = Member(
                id, "1380000$id", nick, g, age, stature, weight, city,
                lat + ((i * 37) % 23 - 11) * 0.009, lng + ((i * 53) % 19 - 9) * 0.011, auth, god, i % 2 == 0, i % 7,
                i % 6 == 3, (i * 17 + g * 5) % 60, now - (i * i * 20L + g * 7) * MIN, i % 5 == 0, job,
                "${baseUrl}avatar/$id.png", if (i % 2 == 0) "wx_$id" else "", "你好，我是$nick，来自$city。",
                now - (30 + i) * DAY
            )
        }
        add(MALE_ID, "阿杰", 1, 28, 1780, 70, 30, 0, 0, "程序员")
        add(FEMALE_ID, "小雨", 2, 25, 1650, 48, 28, 0, 0, "设计师")
        for (i in 0 until 26) {
            add(womanId(i), WOMEN[i], 2, 19 + (i * 7 + 6) % 22, 1550 + (i * 7 % 20) * 10, 44 + i % 14, i,
                if (i % 3 == 0) 2 else 0, if (i % 4 == 1) 1 else 0, JOBS[(i + 2) % JOBS.size])
            add(manId(i), MEN[i], 1, 19 + (i * 7 + 3) % 22, 1680 + (i * 3 % 22) * 10, 60 + i % 25, i,
                if (i % 3 == 1) 2 else 0, if (i % 5 == 2) 1 else 0, JOBS[(i + 1) % JOBS.size])
        }
        for (i in 0 until 6) {
            look(manId(i), FEMALE_ID, now - (i + 1) * 10 * MIN)
            look(womanId(i), MALE_ID, now - (i + 1) * 12 * MIN)
        }
        for (i in 0 until 4) {
            like(manId(i * 2), FEMALE_ID, now - (i + 1) * 15 * MIN)
            like(womanId(i * 2 + 1), MALE_ID, now - (i + 1) * 20 * MIN)
        }
        listOf(1, 4, 6).forEach { like(FEMALE_ID, manId(it), now - it * 60 * MIN) }
        listOf(2, 5, 7).forEach { like(MALE_ID, womanId(it), now - it * 50 * MIN) }
        unlocks += listOf(MALE_ID to womanId(0), MALE_ID to womanId(2), womanId(3) to MALE_ID, FEMALE_ID to manId(1))
        listOf(
            MALE_ID to listOf(3000, 2000, 1500), FEMALE_ID to List(5) { 1200 }, womanId(0) to List(8) { 1000 },
            manId(2) to listOf(2500, 2500), womanId(5) to List(4) { 1500 }, manId(7) to List(6) { 800 }, womanId(9) to listOf(5000)
        ).forEachIndexed { k, (id, rewards) ->
            rewards.forEachIndexed { j, r -> invites += Invite(id, "新用户${3000 + k * 10 + j}", r, now - (k * 10 + j + 1) * DAY / 4) }
        }
        listOf(MALE_ID to listOf(1000 to 1, 800 to 0, 500 to 2), FEMALE_ID to listOf(2000 to 1, 1000 to 2, 1500 to 0)).forEach { (id, l) ->
            l.forEachIndexed { j, (money, st) -> withdrawals += Withdrawal(id, now - (j + 1) * 2 * DAY, "支付宝 " + mask(members.getValue(id).phone), money, st) }
        }
        products = mutableListOf(
            Product(1, "两周会员", 4800, 2800, 14, 6800), Product(2, "月度会员", 9800, 5800, 30, 12800),
            Product(3, "季度会员", 19800, 11800, 90, 29400, true), Product(4, "半年会员", 29800, 17800, 180, 58800),
            Product(5, "年度会员", 49800, 29800, 365, 117600)
        )
    }

    private fun issue(m: Member): String {
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = m.id
        m.actionTime = System.currentTimeMillis()
        return token
    }

    private fun like(from: String, to: String, time: Long): Boolean {
        val m = members.getValue(to)
        if (likes.remove(from to to) != null) {
            m.likeCount--
            return false
        }
        likes[from to to] = time
        m.likeCount++
        unreadLikes.merge(to, 1, Int::plus)
        return true
    }

    private fun look(from: String, to: String, time: Long) {
        looks += Triple(from, to, time)
        unreadLooks.merge(to, 1, Int::plus)
    }

    private fun mask(s: String) = if (s.length < 7) s else s.take(3) + "****" + s.takeLast(4)

    private fun city(name: String) = name.trim().removeSuffix("市")

    private fun distance(a: Member, b: Member): Double {
        val p1 = Math.toRadians(a.lat)
        val p2 = Math.toRadians(b.lat)
        val h = sin((p2 - p1) / 2).pow(2) + cos(p1) * cos(p2) * sin(Math.toRadians(b.lng - a.lng) / 2).pow(2)
        return round(2 * 6_371_000.0 * atan2(sqrt(h), sqrt(1 - h)))
    }

    private fun info(m: Member, me: Member): Map<String, Any?> {
        val self = m.id == me.id
        val maxTimes = if (me.vipFlag == 1) 10 else 0
        return linkedMapOf(
            "memberId" to m.id, "storeMemberId" to m.id, "nickName" to m.nickName, "phone" to if (self) m.phone else mask(m.phone),
            "gender" to m.gender, "age" to m.age, "birthday" to now() - (m.age * 365.25 * DAY).toLong() - m.id.hashCode().mod(300) * DAY,
            "cityName" to m.cityName, "stature" to m.stature, "weight" to m.weight, "avatarId" to m.id, "avatarUrl" to m.avatarUrl,
            "occupationName" to m.occupationName, "occupationFormat" to m.occupationName, "occupation_id" to JOBS.indexOf(m.occupationName) + 1,
            "selfIntroduction" to m.selfIntroduction, "realAuthStatus" to m.realAuthStatus, "godCertification" to m.godCertification,
            "jobAuthStatus" to 0, "thresholdFlag" to 0, "forbiddenLoginFlag" to 0, "forbiddenTalkFlag" to 0, "forbiddenTalkExpirationTime" to 0,
            "registrationTime" to m.registrationTime, "loginFirstTime" to m.registrationTime, "memberTime" to m.registrationTime,
            "vipFlag" to m.vipFlag, "vipTime" to m.vipTime, "vipExpirationTime" to m.vipExpirationTime, "vipYearFlag" to 0, "vipYearTime" to 0,
            "wechatId" to if (self || (me.id to m.id) in unlocks) m.wechatId else "", "hasWechatId" to m.wechatId.isNotEmpty(),
            "maskWechatId" to if (m.wechatId.isEmpty()) "" else m.wechatId.take(3) + "****",
            "photoAlbum" to List(m.photoCount) { mapOf("id" to it + 1, "url" to "${m.avatarUrl}?p=${it + 1}") }, "albumVipFlag" to 0,
            "remainingTimes" to max(0, maxTimes - unlocks.count { it.first == me.id }), "maxWechatTimes" to maxTimes,
            "isLike" to ((me.id to m.id) in likes), "howFarFromMe" to if (self) 0.0 else distance(me, m), "newPeople" to m.newPeople,
            "online" to m.online, "photoCount" to m.photoCount, "autoAccost" to false, "likeCount" to m.likeCount, "isPay" to m.isPay, "actionTime" to m.actionTime
        )
    }

    private fun now() = System.currentTimeMillis()

    private fun <T> page(q: Map<String, List<String>>, all: List<T>, item: (T) -> Any): Map<String, Any> {
        val no = max(1, q["pageNo"]?.firstOrNull()?.toIntOrNull() ?: 1)
        val size = (q["pageSize"]?.firstOrNull()?.toIntOrNull() ?: 20).coerceIn(1, 100)
        return mapOf("list" to all.drop((no - 1) * size).take(size).map(item), "pageNo" to no, "pageSize" to size, "total" to all.size)
    }

    private fun route(ex: HttpExchange, path: String, q: Map<String, List<String>>, body: ByteArray): Any? {
        val token = ex.requestHeaders.getFirst("token")
        val me by lazy { tokens[token]?.let { members[it] } ?: throw Fail(401, "请先登录") }
        val json by lazy { runCatching { gson.fromJson(String(body, Charsets.UTF_8), JsonObject::class.java) }.getOrNull() ?: JsonObject() }
        fun int(k: String) = q[k]?.firstOrNull()?.toIntOrNull() ?: 0
        fun str(k: String) = json.get(k)?.takeIf { !it.isJsonNull }?.asString ?: ""
        fun memberPage(ids: List<String>) = page(q, ids.mapNotNull { members[it] }) { info(it, me) }
        val tail = path.substringAfterLast('/')
        return when {
            path == "/web/VerifyCode" ->
                if (q["phone"]?.firstOrNull().orEmpty().matches(Regex("\\d{11}"))) null else throw Fail(1, "请输入正确的手机号")
            path == "/web/login" -> {
                val m = members.values.find { it.phone == str("phone") } ?: throw Fail(1, "该手机号未注册")
                if (str("smsCode").isBlank()) throw Fail(1, "请输入验证码")
                mapOf("token" to issue(m), "memberId" to m.id)
            }
            path == "/web/logout" -> { tokens.remove(token); null }
            path == "/api/index/getTopTabConfig" -> topTabs
            path == "/web/getSwitch" -> mapOf("hideWechat" to false, "hideOnlineListTab" to hideOnlineListTab)
            path == "/web/pro/ProList" -> mapOf("list" to products, "selected" to max(0, products.indexOfFirst { it.selected }))
            path == "/web/member/InviteTop" -> invites.groupBy { it.inviterId }.mapNotNull { (id, l) ->
                members[id]?.let { mapOf("nickname" to it.nickName, "avatar" to it.avatarUrl, "count" to l.size, "sumMoney" to l.sumOf { i -> i.reward }) }
            }.sortedByDescending { it["sumMoney"] as Int }.take(10)
            path == "/web/member/getMemberInfo" -> info(me, me)
            path == "/web/member/getMemberList" -> {
                val cities = q["cityNameList"].orEmpty().filter { it.isNotBlank() }.map(::city).toSet()
                val min = int("minAge")
                val maxAge = int("maxAge")
                val list = members.values.filter {
                    it.gender == 3 - me.gender && (min <= 0 || it.age >= min) && (maxAge <= 0 || it.age <= maxAge) &&
                        (int("onlyRecentlyActive") != 1 || now() - it.actionTime < 3 * DAY) && (int("onlyVip") != 1 || it.vipFlag == 1) &&
                        (int("onlyRealPerson") != 1 || it.realAuthStatus == 2) && (int("onlyGoddess") != 1 || it.godCertification == 1) &&
                        (cities.isEmpty() || city(it.cityName) in cities)
                }
                page(q, when (int("type")) {
                    2 -> list.sortedBy { distance(me, it) }
                    3 -> list.sortedByDescending { it.actionTime }
                    else -> list.sortedWith(compareByDescending<Member> { it.likeCount }.thenByDescending { it.actionTime })
                }) { info(it, me) }
            }
            path == "/web/member/likedList" -> memberPage(when (int("type")) {
                1 -> looks.filter { it.second == me.id }.sortedByDescending { it.third }.map { it.first }.distinct()
                2 -> likes.entries.filter { it.key.second == me.id }.sortedByDescending { it.value }.map { it.key.first }
                3 -> likes.entries.filter { it.key.first == me.id }.sortedByDescending { it.value }.map { it.key.second }
                else -> throw Fail(1, "参数错误")
            })
            path == "/web/member/wechatRecord" -> memberPage(when (int("type")) {
                1 -> unlocks.filter { it.first == me.id }.map { it.second }
                2 -> unlocks.filter { it.second == me.id }.map { it.first }
                else -> throw Fail(1, "参数错误")
            }.reversed())
            path == "/web/member/getLikedNum" -> mapOf("num" to (unreadLikes[me.id] ?: 0))
            path == "/web/member/clearLikedNum" -> { unreadLikes.remove(me.id); null }
            path == "/web/member/getUnReadCount" -> mapOf("count" to (unreadLooks[me.id] ?: 0))
            path == "/web/member/clearUnRead" -> { unreadLooks.remove(me.id); null }
            path.startsWith("/web/member/getMemberById/") -> {
                val m = members[tail] ?: throw Fail(1, "该用户不存在")
                if (m.id != me.id) look(me.id, m.id, now())
                info(m, me)
            }
            path.startsWith("/web/member/like/") -> {
                val m = members[tail] ?: throw Fail(1, "该用户不存在")
                if (m.id == me.id) throw Fail(1, "不能喜欢自己")
                mapOf("isLike" to like(me.id, m.id, now()))
            }
            path == "/web/authFace" -> {
                val m = me
                val parts = parts(ex, body)
                if (parts.size < 2 || parts.take(2).any { it.data.isEmpty() }) throw Fail(1, "认证失败，请重新上传照片和视频")
                m.realAuthStatus = 2
                null
            }
            path == "/web/photo/uploadImage" -> {
                me.id
                val p = parts(ex, body).firstOrNull()?.takeIf { it.data.isNotEmpty() } ?: throw Fail(1, "上传失败，没有收到图片")
                uploaded += (Regex("(?i)content-type:\\s*([^\\s;]+)").find(p.headers)?.groupValues?.get(1) ?: "application/octet-stream") to p.data
                mapOf("pictureUrl" to "${baseUrl}uploads/${uploaded.size}", "mediaLibraryId" to uploaded.size.toString(), "pictureAuditType" to 0)
            }
            path == "/web/member/getInviteInfo" -> {
                val mine = invites.filter { it.inviterId == me.id }
                val sum = mine.sumOf { it.reward }
                val out = withdrawals.filter { it.memberId == me.id && it.status != 2 }.sumOf { it.sumMoney }
                mapOf("sumMoney" to sum, "count" to mine.size, "url" to "${baseUrl}invite?code=${me.inviteCode}", "money" to sum - out)
            }
            path == "/web/member/invites" -> page(q, invites.filter { it.inviterId == me.id }.sortedByDescending { it.time }) {
                mapOf("nickname" to it.nickname, "avatar" to "", "createTime" to it.time, "sumMoney" to it.reward)
            }
            path == "/web/member/getAutoReplySetting" -> replies[me.id] ?: mapOf("delayTime" to 0, "content" to 0, "wechat" to false)
            path == "/web/member/setAutoReply" -> {
                val delay = json.get("delayTime")?.takeIf { it.isJsonPrimitive }?.asInt ?: throw Fail(1, "请填写延迟时间")
                if (delay < 0) throw Fail(1, "延迟时间不能为负数")
                replies[me.id] = mapOf("delayTime" to delay, "content" to (json.get("content")?.asInt ?: 0), "wechat" to (json.get("wechat")?.asBoolean ?: false))
                null
            }
            path == "/web/member/cancel" -> {
                val id = me.id
                if (str("reason").isBlank()) throw Fail(1, "请填写注销原因")
                members.remove(id)
                tokens.values.removeAll { it == id }
                likes.keys.removeAll { it.first == id || it.second == id }
                looks.removeAll { it.first == id || it.second == id }
                unlocks.removeAll { it.first == id || it.second == id }
                null
            }
            path == "/web/member/applyRecord" -> {
                val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                page(q, withdrawals.filter { it.memberId == me.id }.sortedByDescending { it.time }) {
                    mapOf("createTime" to fmt.format(Date(it.time)), "account" to it.account, "sumMoney" to it.sumMoney, "status" to it.status)
                }
            }
            path == "/web/member/updateLocation" -> {
                val m = me
                val lng = json.get("longitude")?.takeIf { it.isJsonPrimitive }?.asDouble
                val lat = json.get("dimension")?.takeIf { it.isJsonPrimitive }?.asDouble
                if (lng == null || lat == null) throw Fail(1, "位置信息不完整")
                m.lng = lng
                m.lat = lat
                if (str("cityName").isNotBlank()) m.cityName = str("cityName")
                m.cityName
            }
            else -> throw Fail(404, "not found")
        }
    }

    private fun parts(ex: HttpExchange, body: ByteArray): List<Part> {
        val type = ex.requestHeaders.getFirst("Content-Type") ?: return emptyList()
        val boundary = Regex("boundary=\"?([^\";]+)").find(type)?.groupValues?.get(1) ?: return emptyList()
        val delim = "--$boundary".toByteArray()
        val out = mutableListOf<Part>()
        var i = find(body, delim, 0)
        while (i >= 0) {
            val start = i + delim.size
            if (start + 1 < body.size && body[start] == '-'.code.toByte() && body[start + 1] == '-'.code.toByte()) break
            val next = find(body, delim, start)
            if (next < 0) break
            val sep = find(body, "\r\n\r\n".toByteArray(), start)
            if (sep in 0 until next) out += Part(String(body, start, sep - start).trim(), body.copyOfRange(sep + 4, max(sep + 4, next - 2)))
            i = next
        }
        return out
    }

    private fun find(data: ByteArray, what: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - what.size) {
            for (j in what.indices) if (data[i + j] != what[j]) continue@outer
            return i
        }
        return -1
    }

    private fun file(path: String): Pair<String, ByteArray>? {
        val name = path.substringAfterLast('/')
        if (path.startsWith("/uploads/")) return name.toIntOrNull()?.let { uploaded.getOrNull(it - 1) }
        val m = members[name.removeSuffix(".png")] ?: return null
        val img = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        val color = (if (m.gender == 2) 0xFF5A7E else 0x4A90E2) xor (m.id.hashCode() and 0x3F3F3F)
        for (x in 0 until 64) for (y in 0 until 64) img.setRGB(x, y, color)
        return "image/png" to ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    private fun handle(ex: HttpExchange) {
        try {
            val path = Regex("/(web|api|avatar|uploads)/.*").find(ex.requestURI.path)?.value ?: ex.requestURI.path
            val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
                .groupBy({ it.substringBefore('=') }, { URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") })
            val body = ex.requestBody.readBytes()
            if (path.startsWith("/avatar/") || path.startsWith("/uploads/")) {
                val found = synchronized(this) { file(path) } ?: return send(ex, 404, "text/plain", "not found".toByteArray())
                return send(ex, 200, found.first, found.second)
            }
            val reply = try {
                mapOf("code" to 0, "message" to "ok", "data" to synchronized(this) { route(ex, path, query, body) })
            } catch (f: Fail) {
                mapOf("code" to f.code, "message" to f.message)
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).toByteArray())
        } catch (e: Exception) {
            send(ex, 500, "text/plain", e.toString().toByteArray())
        }
    }

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}
