/*
 * One album picture: its id and image URL.
 */
package com.wq.tgmj.data.remote

import java.io.Serializable

data class RemoteAlbumItem(
    val id: Int,
    val url: String
) : Serializable
