package com.wq.tgmj.home.mkfriends

import androidx.core.os.bundleOf
import com.wq.tgmj.data.Sex

/**
 * The member list a female user sees: the same pages as GoddessFragment, with rows of men.
 */
class HandsomeFragment : GoddessFragment() {
    override val rowSex: Int
        get() = Sex.Man.value

    companion object {
        fun newInstance(pageIndex: Int, listType: ListType = ListType.MakeFriend, likeType: LikeType = LikeType.LookMe) =
            HandsomeFragment().apply {
                arguments = bundleOf("pageIndex" to pageIndex, "listType" to listType.name, "likeType" to likeType.name)
            }
    }
}
