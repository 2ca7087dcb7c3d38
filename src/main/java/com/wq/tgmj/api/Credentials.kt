/*
 * Serializable holder for an access key id, its secret, a security token and an expiration string.
 */
package com.wq.tgmj.api

import java.io.Serializable

data class Credentials(
    val securityToken: String,
    val accessKeySecret: String,
    val accessKeyId: String,
    val expiration: String
):Serializable
