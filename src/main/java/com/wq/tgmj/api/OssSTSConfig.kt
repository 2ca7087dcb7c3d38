/*
 * Storage bucket, endpoint and credentials as one Serializable value.
 */
package com.wq.tgmj.api

import java.io.Serializable

data class OssSTSConfig(
    val bucketName: String,
    val endpoint: String,
    val credentials: Credentials
) : Serializable
