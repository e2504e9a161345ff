/*
 * Turns repository flows for a download task's report, info, records and reward claims into
 * LiveData for the UI. Each observe method starts a liveData builder that collects a repository
 * flow. For each result it either emits the payload, or logs the error and emits a fallback,
 * calling release() on the result in both cases. The two reward methods also copy the returned
 * balances into the user info cached by MMKVHelper and show a toast before emitting.
 */
package com.ym.bwwd.ui.user.money.download

import androidx.lifecycle.liveData
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.base.BaseViewModel
import com.ym.bwwd.data.http.BaseResult
import com.ym.bwwd.data.model.DownloadTaskRecord
import com.ym.bwwd.data.repository.MoneyRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collect

@HiltViewModel
class DownloadTaskViewModel @Inject constructor(private val repository: MoneyRepository) :
    BaseViewModel() {

    /**
     * Every call builds a new LiveData whose block starts only once it gets an active observer, so
     * a screen should keep the returned instance rather than calling this again for each observer.
     */
    fun observeReport(taskId: Int) = liveData {
        repository.getTaskReport(taskId).wrapFlow().collect {
            if (it is BaseResult.Entity) {
                val data = it.data
                it.release()
                emit(data)
            }
            // Entity and Error are checked separately, so a result of any other kind emits nothing
            // and observers see no new value for it.
            if (it is BaseResult.Error) {
                it.logError()
                it.release()
                emit(null)
            }
        }
    }

    fun observeInfo() = liveData {
        repository.getTaskInfo().wrapFlow().collect {
            if (it is BaseResult.Entity) {
                val data = it.data
                it.release()
                emit(data)
            }
            if (it is BaseResult.Error) {
                it.logError()
                it.release()
                emit(null)
            }
        }
    }

    /**
     * Uses handleListResult() instead of wrapFlow() and matches BaseResult.List; on error it emits
     * an empty list rather than null, so the records UI gets a list to show after a failure.
     */
    fun observeRecords() = liveData {
        repository.getDownloadRecords().handleListResult().collect {
            if (it is BaseResult.List) {
                val data = it.data
                it.release()
                emit(data)
            }
            if (it is BaseResult.Error) {
                it.logError()
                it.release()
                emit(mutableListOf<DownloadTaskRecord>())
            }
        }
    }

    fun observeExtraReward(bonusId: Int) = liveData {
        repository.getTaskExtraReward(bonusId).wrapFlow().collect {
            if (it is BaseResult.Entity) {
                val data = it.data
                it.release()
                // Keep the cached user's balances in step with the reward
                MMKVHelper.userInfo?.run {
                    MMKVHelper.setUserInfo(
                        copy(
                            cua_cash_t = data.cua_cash_t,
                            cua_cash_m = data.cua_cash_m,
                            cua_share = data.cua_share
                        )
                    )
                }
                showToast("领取成功奖励将直接发放至微信，请注意查收。")
                emit(data)
            }
            if (it is BaseResult.Error) {
                it.logError()
                it.release()
                emit(null)
            }
        }
    }

    /**
     * Follows the same steps as observeExtraReward, but is keyed by task id and calls
     * getTaskReward().
     */
    fun observeReward(taskId: Int) = liveData {
        repository.getTaskReward(taskId).wrapFlow().collect {
            if (it is BaseResult.Entity) {
                val data = it.data
                it.release()
                // Keep the cached user's balances in step with the reward
                MMKVHelper.userInfo?.run {
                    MMKVHelper.setUserInfo(
                        copy(
                            cua_cash_t = data.cua_cash_t,
                            cua_cash_m = data.cua_cash_m,
                            cua_share = data.cua_share
                        )
                    )
                }
                showToast("领取成功奖励将直接发放至微信，请注意查收。")
                emit(data)
            }
            if (it is BaseResult.Error) {
                it.logError()
                it.release()
                emit(null)
            }
        }
    }

}
