/*
 * Describes one remote user profile parsed from JSON by Gson. The city and occupation fields map
 * to underscored properties, which the extension functions in RemoteFriendKt reformat for display.
 */
package com.wq.tgmj.data.remote

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

data class RemoteFriend(
        val age: Int,
        val birthday: Long,
        @SerializedName("cityName")
        val _cityName: String,
        val gender: Int,
        val godCertification: Int = 0,
        val howFarFromMe: Double,
        var isLike: Boolean,
        val jobAuthStatus: Int,
        val memberId: String,
        val nickName: String,
        @SerializedName("occupationName")
        val _occupationName: String = "",
        val avatarUrl: String?,
        val realAuthStatus: Int,
        val selfIntroduction: String = "",
        val vipFlag: Int,
        val vipYearTime: Long = 0,
        val weight: Int = 0,
        val stature: Int = 0,
        val hasWechatId: Boolean,
        val maskWechatId: String,
        val photoCount: Int,
        val newPeople: Boolean,
        val online: Boolean,
        val likeCount: Int,

        /**
         * 是否已经付费
         */
        val isPay: Boolean,
        val actionTime: Long = 0

) : Serializable {
    /**
     * True only while vipYearTime, compared in epoch milliseconds with the current time, is still
     * in the future; the default of 0 gives false.
     */
    fun isYearVip(): Boolean {
        if (vipYearTime > Date().time) {
            return true
        }
        return false
    }
}
