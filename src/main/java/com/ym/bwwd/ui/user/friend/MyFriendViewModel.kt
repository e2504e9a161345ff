/*
 * Turns the repository's friend-list flow into LiveData for the activity. A list result emits its
 * data, and an error emits an empty list. An empty list still ends the activity's refresh and
 * load-more. Other result types emit nothing.
 */
package com.ym.bwwd.ui.user.friend

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ym.bwwd.base.BaseViewModel
import com.ym.bwwd.data.http.BaseResult
import com.ym.bwwd.data.model.Friend
import com.ym.bwwd.data.repository.ShareRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.collectLatest
import javax.inject.Inject

@HiltViewModel
class MyFriendViewModel @Inject constructor(private val repository: ShareRepository) : BaseViewModel() {
    /**
     * The activity passes only page, so level and suId keep these defaults.
     */
    fun fetchFriends(page: Int, level: String = "all", suId: Int = -1): LiveData<List<Friend>> = liveData {
        // collectLatest drops work on an older result when a newer one arrives.
        repository.fetchFriends(page, csLevel = level, suId = suId).handleListResult().collectLatest {
            if (it is BaseResult.List) {
                emit(it.data)
            }
            if (it is BaseResult.Error) {
                // The empty list stands in for the failed page.
                emit(arrayListOf())
            }
        }
    }
}
