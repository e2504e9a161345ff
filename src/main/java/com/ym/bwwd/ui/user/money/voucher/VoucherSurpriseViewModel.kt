package com.ym.bwwd.ui.user.money.voucher

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.base.BaseViewModel
import com.ym.bwwd.data.http.BaseResult
import com.ym.bwwd.data.model.ResponseEntity
import com.ym.bwwd.data.model.VoucherSurpriseReward
import com.ym.bwwd.data.repository.MoneyRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

@HiltViewModel
class VoucherSurpriseViewModel @Inject constructor(
    private val repository: MoneyRepository
) : BaseViewModel() {

    /**
     * The reward after the video, signed with its ecpm; null on error.
     */
    fun fetchReward(ecpm: BigDecimal, transId: String, errorCode: String): LiveData<VoucherSurpriseReward?> = liveData {
        emitReward(repository.submitSurpriseVoucher(ecpm, transId, errorCode)) { emit(it) }
    }

    /**
     * The reward of a skipped surprise (the close button); null on error.
     */
    fun dismissReward(): LiveData<VoucherSurpriseReward?> = liveData {
        emitReward(repository.skipSurpriseVoucher()) { emit(it) }
    }

    // Keeps the cached user's tickets in step with the reward, since the screens redraw from it.
    private suspend fun emitReward(flow: Flow<ResponseEntity<VoucherSurpriseReward>>, emit: suspend (VoucherSurpriseReward?) -> Unit) {
        flow.wrapFlow().collectLatest {
            if (it is BaseResult.Entity) {
                val data = it.data
                MMKVHelper.userInfo?.let { user -> MMKVHelper.setUserInfo(user.copy(cua_ticket = data.cua_ticket)) }
                emit(data)
            }
            if (it is BaseResult.Error) {
                emit(null)
            }
        }
    }
}
