package com.wq.tgmj.home.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.wq.tgmj.utils.StartChatFromSource
import com.wq.tgmj.utils.startChat

/** The chats opened so far; a tap opens the chat again. */
class ConversationFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val sessions = sessionHolder.sessions()
        val list = ListView(requireContext())
        list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, sessions.map { it.nickName })
        list.setOnItemClickListener { _, _, position, _ ->
            requireContext().startChat(sessions[position].memberId, sessions[position].nickName, StartChatFromSource.Recommend)
        }
        return list
    }

    data class Session(val memberId: String, val nickName: String)

    class SessionHolder {
        private val opened = mutableListOf<Session>()

        fun sessions(): List<Session> = synchronized(opened) { opened.toList() }

        fun add(memberId: String, nickName: String) {
            synchronized(opened) {
                if (opened.none { it.memberId == memberId }) opened += Session(memberId, nickName)
            }
        }
    }

    companion object {
        val sessionHolder = SessionHolder()
    }
}
