/*
 * Media record with a stored path and a type; width and height default to 0.
 */
package com.wq.tgmj.api

data class MediaFile(
    val ossPathName: String,
    val mediaType: String,
    val mediaWith: Int = 0,
    var  mediaHeight:Int = 0
)
