package com.wq.tgmj.home.mkfriends

/**
 * Which server list a GoddessFragment page shows.
 */
enum class ListType { MakeFriend, Like, WechatRecord }
