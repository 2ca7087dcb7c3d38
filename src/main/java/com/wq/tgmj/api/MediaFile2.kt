/*
 * Image record with a stored file path; width and height default to 0.
 */
package com.wq.tgmj.api

data class MediaFile2(
    val ossFilePath: String,
    val imgWidth: Int = 0,
    var imgHeight: Int = 0,
)
