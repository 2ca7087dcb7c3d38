package com.wq.tgmj.home.mkfriends

/**
 * The three likes lists: who looked at me, who likes me, whom I like.
 */
enum class LikeType { LookMe, LikeMe, MeLike }
