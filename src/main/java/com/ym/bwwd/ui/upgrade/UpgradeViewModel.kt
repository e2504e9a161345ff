/*
 * Exposes the repository's upgrade-info flow as LiveData, mapping entity results to their data and
 * error results to null.
 */
package com.ym.bwwd.ui.upgrade

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ym.bwwd.base.BaseViewModel
import com.ym.bwwd.data.http.BaseResult
import com.ym.bwwd.data.model.UpgradeInfo
import com.ym.bwwd.data.repository.SystemRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.collectLatest
import javax.inject.Inject

@HiltViewModel
class UpgradeViewModel @Inject constructor(private val systemRepository: SystemRepository) :
    BaseViewModel() {

    // 成功时发出升级信息，失败时发出 null
    fun upgradeInfoLiveData(): LiveData<UpgradeInfo?> = liveData {
        // Each call returns a new LiveData, and results of any other BaseResult type emit nothing.
        systemRepository.loadUpgradeInfo().wrapFlow().collectLatest {
            if (it is BaseResult.Entity) {
                emit(it.data)
            }
            if (it is BaseResult.Error) {
                emit(null)
            }
        }
    }
}
