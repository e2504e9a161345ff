/*
 * Exposes invite tasks and reward claims from ShareRepository as LiveData. Each getter builds a
 * new liveData block that collects a repository flow and turns its results into values for the
 * screen to observe. Claiming a reward also updates the cached user info and shows a toast before
 * the reward is emitted.
 */
package com.ym.bwwd.ui.user.friend

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.base.BaseViewModel
import com.ym.bwwd.data.http.BaseResult
import com.ym.bwwd.data.model.InviteTask
import com.ym.bwwd.data.model.InviteTaskReward
import com.ym.bwwd.data.repository.ShareRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.collectLatest
import javax.inject.Inject

@HiltViewModel
class InviteFriendViewModel @Inject constructor(private val repository: ShareRepository) :
    BaseViewModel() {
    fun getInviteTasks(): LiveData<List<InviteTask>> = liveData {
        repository.fetchInviteTasks().handleListResult().collectLatest { result ->
            if (result is BaseResult.List) {
                emit(result.data)
            }
            if (result is BaseResult.Error) {
                // An error emits an empty list, so observers still get a value and can clear the
                // list. Results that are neither List nor Error emit nothing.
                emit(mutableListOf())
            }
        }
    }

    fun getTaskReward(taskId: Int): LiveData<InviteTaskReward?> = liveData {
        repository.fetchInviteTaskReward(taskId).wrapFlow().collectLatest { result ->
            if (result is BaseResult.Entity) {
                val reward = result.data
                // Keep the cached user's share count in sync with the claimed reward
                val userInfo = MMKVHelper.userInfo
                if (userInfo != null) {
                    MMKVHelper.setUserInfo(userInfo.copy(cua_share = reward.cua_share))
                }
                showToast("领取成功，奖励将直接发放至微信，请注意查收。")
                emit(reward)
            }
            if (result is BaseResult.Error) {
                // Emitting null on error means observers still get a value when a claim fails, so
                // they are not left waiting.
                emit(null)
            }
        }
    }
}
