/*
 * Gives screens the cached ad config and the user-risk report as LiveData.
 */
package com.ym.bwwd.ad

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.base.BaseViewModel
import com.ym.bwwd.data.http.BaseResult
import com.ym.bwwd.data.model.AdConfig
import com.ym.bwwd.data.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.collectLatest
import javax.inject.Inject

@HiltViewModel
class AdViewModel @Inject constructor(
    private val userRepository: UserRepository
) : BaseViewModel() {

    /**
     * Emits the cached config for key once, or null if there is none.
     */
    fun getAdConfig(key: String): LiveData<AdConfig?> = liveData {
        emit(MMKVHelper.adConfigs[key])
    }

    fun reportUserRisk(reason: String = "检测到使用VPN") = liveData {
        // An Entity runs the success and end handlers and emits true. An Error runs the failure
        // and end handlers and emits false. Any other result emits nothing.
        userRepository.reportUserRisk(reason).wrapFlow().collectLatest { result ->
            if (result is BaseResult.Entity) {
                result.onSuccess()
                result.onEnd()
                emit(true)
            }
            if (result is BaseResult.Error) {
                result.onFailure()
                result.onEnd()
                emit(false)
            }
        }
    }
}
