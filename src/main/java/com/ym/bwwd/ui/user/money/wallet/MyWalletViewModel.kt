/*
 * Exposes the wallet's requests as LiveData: two return the withdraw config list, and two return
 * one result and update the cached user. Each call starts its own request when observed; a success
 * emits the data, an Error emits null, and other results emit nothing. The class is open so that
 * AutoWithdrawViewModel reuses the same requests.
 */
package com.ym.bwwd.ui.user.money.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.base.BaseViewModel
import com.ym.bwwd.data.http.BaseResult
import com.ym.bwwd.data.model.ViewADVoucherResult
import com.ym.bwwd.data.model.VoucherWithdrawResult
import com.ym.bwwd.data.model.WithdrawConfig
import com.ym.bwwd.data.repository.MoneyRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

@HiltViewModel
open class MyWalletViewModel @Inject constructor(private val repository: MoneyRepository) : BaseViewModel() {

    /**
     * 提现配置列表，失败时为 null
     */
    fun getWithdrawConfigs(): LiveData<List<WithdrawConfig>?> = liveData {
        // List carries the config list; Error becomes null so the screen can tell a failure from
        // an empty list.
        repository.getWithdrawConfig().handleListResult().collectLatest {
            if (it is BaseResult.List) emit(it.data)
            if (it is BaseResult.Error) emit(null)
        }
    }

    /**
     * 看提现广告后上报 ecpm，返回刷新后的提现配置列表
     */
    fun refreshWithdrawConfigs(ccId: Int, ecpm: BigDecimal): LiveData<List<WithdrawConfig>?> = liveData {
        // Same handling as getWithdrawConfigs, but the request carries ccId and the ecpm, so
        // callers get the list the server returns for that config and ecpm.
        repository.getCcWithdrawConfig(ccId, ecpm).handleListResult().collectLatest {
            if (it is BaseResult.List) emit(it.data)
            if (it is BaseResult.Error) emit(null)
        }
    }

    /**
     * 看广告领取红包券，缓存用户的余额与今日补充次数随服务器返回更新
     */
    fun receiveAdVoucher(ecpm: BigDecimal, transId: String, errorCode: String): LiveData<ViewADVoucherResult?> = liveData {
        repository.getViewAdVoucher(ecpm, transId, errorCode).wrapFlow().collectLatest {
            if (it is BaseResult.Entity) {
                val data = it.data
                // The cache is written before emit, so an observer that redraws from MMKVHelper
                // sees the new ticket count; with no cached user only the data is emitted.
                MMKVHelper.userInfo?.let { user ->
                    MMKVHelper.setUserInfo(user.copy(cua_ticket = data.cua_ticket, cua_ad_t = data.cua_ad_t))
                }
                emit(data)
            }
            if (it is BaseResult.Error) emit(null)
        }
    }

    /**
     * 提现，缓存用户的余额与提现次数随服务器返回更新
     */
    fun withdrawVoucher(ccId: Int): LiveData<VoucherWithdrawResult?> = liveData {
        repository.getVoucherWithdraw(ccId).wrapFlow().collectLatest {
            if (it is BaseResult.Entity) {
                val data = it.data
                // Same order as in receiveAdVoucher, here updating the ticket and both cash
                // fields.
                MMKVHelper.userInfo?.let { user ->
                    MMKVHelper.setUserInfo(user.copy(cua_ticket = data.cua_ticket, cua_cash_t = data.cua_cash_t, cua_cash_m = data.cua_cash_m))
                }
                emit(data)
            }
            if (it is BaseResult.Error) emit(null)
        }
    }
}
