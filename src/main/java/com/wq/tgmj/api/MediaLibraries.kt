/*
 * Reply shapes for media file lists and a video's stored paths.
 */
package com.wq.tgmj.api

data class MediaLibraries(
    val list: List<MediaFile>
)

data class MediaLibraries2(
    val list: List<MediaFile2>
)

data class MediaVideo(
    val ossFilePath: String,
    val coverFilePath: String
)
