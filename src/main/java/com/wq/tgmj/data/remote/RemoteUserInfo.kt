/*
 * Holds the server's user profile record and derives display text from it. Gson maps avatarId,
 * occupationFormat and cityName onto underscore-prefixed fields, which extension properties then
 * clean up for display. Other extensions format distance and last-active time as Chinese text, and
 * the top-level constants give the VIP and auth status codes.
 */
package com.wq.tgmj.data.remote

import android.text.TextUtils
import java.util.Calendar
import kotlin.math.abs
import com.google.gson.annotations.SerializedName
import java.io.Serializable

const val VipFlagFalse = 0
const val VipFlagTrue = 1

const val AlbumVipFlagTrue = 1//用户需要开通相册vip开通,才能观看相册

const val AUTH_NOT = 0 // 未认证
const val AUTH_ING = 1 // 认证中
const val AUTH_PASS = 2 // 认证通过
const val AUTH_FAIL = 3 // 认证失败

/**
 * Returns 保密 when the city is null, empty or the string "0"; TextUtils.isEmpty treats null as
 * empty.
 */
val RemoteUserInfo.cityName
    get() = if (TextUtils.isEmpty(_cityName) || _cityName == "0") "保密" else _cityName


/**
 * Takes the distance in metres: 850.7 shows as 850m, and 2500 shows as 2km because the value is
 * truncated. From 9,999,000 up it shows 9999+km.
 */
fun RemoteUserInfo.getHowFarFromMeText(): String {
    return if (howFarFromMe <= 1000) "${howFarFromMe.toInt()}m"
    else if (howFarFromMe > 1000 && howFarFromMe < 9999 * 1000) "${(howFarFromMe / 1000).toInt()}km"
    else "9999+km"
}


fun RemoteUserInfo.getLastTimeAction(): String {

    val cur = System.currentTimeMillis();

    val oneHour = 60 * 60 * 1000


    val val24hr = 24 * oneHour

    // The absolute gap makes a future actionTime format like a past one. For example, 90 minutes
    // is 5,400,000 ms, which is past one hour, so integer division gives 1小时前.
    val c = abs(cur - actionTime)
    return if (c <= 60 * 1000) {
        //1分钟以内
        "刚刚"
    } else if (c <= oneHour) {
        //1小时以内
        "${c / (60 * 1000)}分钟前"
    } else if (c <= val24hr) {
        //1天以内,几个小时前

        "${c / (oneHour)}小时前"
    } else {

        //超过了1天
        val calendar = Calendar.getInstance()
        // Gaps over a day show only month and day in the device time zone; MONTH is zero-based,
        // hence the +1.
        calendar.timeInMillis = actionTime

        "${calendar.get(Calendar.MONTH) + 1}月${calendar.get(Calendar.DATE)}日"
    }
}


/**
 * Hides the generic 其它/其他 occupation as an empty string; null passes through.
 */
val RemoteUserInfo.occupationFormat
    get() = if (_occupationFormat == "其它" || _occupationFormat == "其他") "" else _occupationFormat

data class RemoteUserInfo(
    val thresholdFlag: Int,
    @SerializedName(value = "avatarId") val avatar_id: String?,
    val avatarUrl: String,
    val birthday: Long,

    val forbiddenLoginFlag: Int,
    val forbiddenTalkExpirationTime: Long,
    val forbiddenTalkFlag: Int,
    val gender: Int,
    val jobAuthLogId: String?,
    val jobAuthStatus: Int,
    val loginFirstTime: Long,
    val memberId: String,
    val storeMemberId: String,
    val memberTime: Long,
    val occupation_id: Int,
    @SerializedName(value = "occupationFormat") val _occupationFormat: String?,
    val nickName: String?,
    val phone: String?,
    val realAuthStatus: Int,
    val registrationTime: Long,
    val selfIntroduction: String?,
    val stature: Int,

    val vipExpirationTime: Long,
    val vipFlag: Int,
    val vipTime: Long,
    val vipYearFlag: Int?,
    val vipYearTime: Long,
    var wechatId: String?,
    val weight: Int,
    val photoAlbum: List<RemoteAlbumItem>,
    val albumVipFlag: Int,
    val age: Int,
    @SerializedName(value = "cityName") val _cityName: String?,
    val godCertification: Int?,
    val remainingTimes: Int,
    val maxWechatTimes: Int,
    var isLike: Boolean,
    val hasWechatId: Boolean,
    val howFarFromMe: Double,
    val newPeople: Boolean,
    val autoAccost: Boolean,
    var likeCount: Int,
    val isPay: Boolean,
    val actionTime: Long,

    val huaweiSdkReport: Boolean = false,
    var envSource: String = ""
) : Serializable {
    /**
     * True only when vipYearFlag is 1; null counts as not a yearly VIP.
     */
    fun isYearVip() : Boolean {
        if(vipYearFlag != null && vipYearFlag == 1) return true

        return false
    }
}
