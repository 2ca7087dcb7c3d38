/*
 * Holds, in a companion singleton that lives as long as the process, the chats opened so far, one
 * entry per member id; both methods lock on the same list.
 */
package com.wq.tgmj.home.user

import androidx.fragment.app.Fragment

/** The conversations; sessionHolder keeps the chats opened so far. */
class ConversationFragment : Fragment() {
    data class Session(val memberId: String, val nickName: String)

    class SessionHolder {
        private val opened = mutableListOf<Session>()

        fun sessions(): List<Session> = synchronized(opened) { opened.toList() }

        fun add(memberId: String, nickName: String) {
            synchronized(opened) {
                // A repeated memberId is ignored, so the first nickname given for a member stays
                // even if a later call passes another.
                if (opened.none { it.memberId == memberId }) opened += Session(memberId, nickName)
            }
        }
    }

    companion object {
        val sessionHolder = SessionHolder()
    }
}
