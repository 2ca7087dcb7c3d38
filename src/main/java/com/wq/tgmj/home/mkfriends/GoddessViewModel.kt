/*
 * loadData requests one page of the chosen list, cancelling any earlier request, and posts the
 * merged result to friends. nextPage and lastPage change only after a good reply. The owner reads
 * them through currentPage and isLastPage to ask for the following page.
 */
package com.wq.tgmj.home.mkfriends

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.wq.tgmj.DemoApplication
import com.wq.tgmj.api.api
import com.wq.tgmj.data.local.Filter
import com.wq.tgmj.data.remote.RemoteFriend
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Loads one member list page by page. Page 1 replaces what was loaded, later pages append.
 */
class GoddessViewModel : ViewModel() {
    companion object {
        /**
         * The type functions return plain values 1 to 3 and 1 to 2, so the two groups share the
         * values 1 and 2.
         */
        const val PAGE_SIZE = 20
        fun cardType() = 1
        fun locationType() = 2
        fun latestType() = 3
        fun myUnlockType() = 1
        fun unlockedMeType() = 2
    }

    private val friends = MutableLiveData<List<RemoteFriend>>()
    /**
     * The page to ask for next, which is 2 once page 1 has loaded.
     */
    private var nextPage = 1
    private var lastPage = false
    private var job: Job? = null

    fun friendList(): LiveData<List<RemoteFriend>> = friends

    fun currentPage() = nextPage

    fun isLastPage() = lastPage

    fun loadData(page: Int, listType: ListType, requestType: Int, filter: Filter) {
        // The latest request wins: an older reply never lands after a newer one.
        job?.cancel()
        job = viewModelScope.launch {
            val api = DemoApplication.appContext.api
            val reply = try {
                when (listType) {
                    // An empty city filter sends no city at all; otherwise the list holds just
                    // that one city.
                    ListType.MakeFriend -> api.getFriendList(page, PAGE_SIZE, requestType, 0, 0, 0, 0, 0, 0,
                        if (filter.city.isEmpty()) emptyList() else listOf(filter.city))
                    ListType.Like -> api.likeMemberList(page, PAGE_SIZE, requestType)
                    ListType.WechatRecord -> api.wechatLookRecord(page, PAGE_SIZE, requestType)
                }
            } catch (e: CancellationException) {
                // Rethrown, so a cancelled request ends without posting anything.
                throw e
            } catch (e: Exception) {
                // Any other error is handled like a failed reply.
                null
            }
            val pager = reply?.data
            if (reply != null && reply.isSuccess() && pager != null) {
                val all = (if (page == 1) emptyList() else friends.value.orEmpty()) + pager.list
                nextPage = page + 1
                // With a total of 45 and pages of 20, the loaded counts are 20, 40 and then 45,
                // and the third page sets lastPage. An empty page also ends loading.
                lastPage = pager.list.isEmpty() || all.size >= pager.total
                friends.value = all
            } else {
                // Posted anyway, so the refresh spinner stops; load more ends until a refresh.
                lastPage = true
                friends.value = friends.value.orEmpty()
            }
        }
    }
}
