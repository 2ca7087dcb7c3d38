/*
 * Turns a RemoteFriend's raw fields into display text for city, distance, last activity and
 * occupation. Java callers reach these extensions through the RemoteFriendKt class.
 */
@file:JvmName("RemoteFriendKt")

package com.wq.tgmj.data.remote

import android.text.TextUtils

import java.util.Calendar

fun RemoteFriend.getCityName(): String {
    if (TextUtils.isEmpty(_cityName) || _cityName == "0") {
        return "保密"
    }
    return _cityName
}

/**
 * Example: 850.6 shows as 850m, 12345 as 12km, and anything from 9,999,000 up as 9999+km.
 */
fun RemoteFriend.getHowFarFromMeText(): String {
    return if (howFarFromMe <= 1_000) {
        "${howFarFromMe.toInt()}m"
    } else if (howFarFromMe > 1_000 && howFarFromMe < 9_999_000) {
        "${(howFarFromMe / 1_000).toInt()}km"
    } else {
        "9999+km"
    }
}

fun RemoteFriend.getLastTimeAction(): String {
    val min = 1000L * 60
    val hour = min * 60
    val day = hour * 24
    // abs makes a future actionTime count the same as a past one. Beyond 24 hours, the month and
    // day of actionTime are shown instead.
    val pastTime = Math.abs(System.currentTimeMillis() - this.actionTime)
    if (pastTime <= min) { // 1分钟内
        return "刚刚"
    } else if (pastTime <= hour) { // 1小时内
        return "${pastTime / min}分钟前"
    } else if (pastTime <= day) { // 24小时内
        return "${pastTime / hour}小时前"
    }
    return Calendar.getInstance().let {
        it.setTimeInMillis(this.actionTime)
        "${it.get(Calendar.MONTH) + 1}月${it.get(Calendar.DAY_OF_MONTH)}日"
    }
}

fun RemoteFriend.getOccupationName(): String {
    return if (_occupationName == "其它" || _occupationName == "其他") "" else _occupationName
}
