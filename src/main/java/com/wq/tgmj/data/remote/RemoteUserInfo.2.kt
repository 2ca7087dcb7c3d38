package com.wq.tgmj.data.remote

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson reads the JSON keys avatarId, occupationFormat and cityName into the differently named
 * properties, so renaming those properties does not change the keys. Java serialization of this
 * object also writes photoAlbum, so its items must be serializable too.
 */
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
     * Only a vipYearFlag of exactly 1 counts as a yearly VIP; null or any other value returns
     * false.
     */
    fun isYearVip() : Boolean {
        if(vipYearFlag != null && vipYearFlag == 1) return true

        return false
    }
}
