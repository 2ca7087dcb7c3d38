/*
 * Serializable record of an uploaded picture or video, holding its URLs, media library id and
 * audit states, plus an optional picker LocalMedia entry. Both audit fields default to the
 * not-audited code from the companion.
 */
package com.wq.tgmj.data.remote

import com.luck.picture.lib.entity.LocalMedia
import java.io.Serializable

data class RemoteUploadImg(
    val pictureUrl: String?,

    val mediaLibraryId: String? = "",

    val pictureAuditType: Int? = PictureAuditType_NO_AUDIT, //0 无审核图片  1 已合法图片  2 审核不合法图片
    val videoAuditType: Int? = VideoAuditType_NO_AUDIT,

    val videoUrl: String? = "",

    var mLocalMedia: LocalMedia? = null
) : Serializable {
    companion object {
        const val PictureAuditType_NO_AUDIT = 0
        const val PictureAuditType_PASS_AUDIT = 1
        const val PictureAuditType_REJECT_AUDIT = 2

        /**
         * Video audit codes mirror the picture codes: 0 is not audited, 1 passed, 2 rejected.
         */
        const val VideoAuditType_NO_AUDIT = 0
        const val VideoAuditType_PASS_AUDIT = 1
        const val VideoAuditType_REJECT_AUDIT = 2
    }
}
