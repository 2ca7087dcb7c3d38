/*
 * The token and member id returned by a login.
 */
package com.wq.tgmj.data.remote

import java.io.Serializable

data class LoginInfo(
    val token: String,
    val memberId: String
) : Serializable
