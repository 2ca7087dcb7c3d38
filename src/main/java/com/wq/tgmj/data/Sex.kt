package com.wq.tgmj.data

/**
 * Gender as the server sends it in gender fields.
 */
enum class Sex(val value: Int) {
    Man(1),
    Woman(2)
}
