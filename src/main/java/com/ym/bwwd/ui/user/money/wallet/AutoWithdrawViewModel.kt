package com.ym.bwwd.ui.user.money.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.base.BaseViewModel
import com.ym.bwwd.data.http.BaseResult
import com.ym.bwwd.data.model.VoucherWithdrawResult
import com.ym.bwwd.data.model.WithdrawConfig
import com.ym.bwwd.data.repository.MoneyRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

@HiltViewModel
class AutoWithdrawViewModel @Inject constructor(private val repository: MoneyRepository) : BaseViewModel() {

    /**
     * 提现配置列表，失败时为 null
     */
    fun withdrawConfigs(): LiveData<List<WithdrawConfig>?> = liveData {
        repository.getWithdrawConfig().wrapListFlow().collectLatest {
            if (it is BaseResult.List) emit(it.data)
            if (it is BaseResult.Error) emit(null)
        }
    }

    /**
     * 自动提现，缓存用户的余额与提现次数随服务器返回更新
     */
    fun voucherWithdraw(ccId: Int): LiveData<VoucherWithdrawResult?> = liveData {
        repository.getVoucherWithdraw(ccId).wrapFlow().collectLatest {
            if (it is BaseResult.Entity) {
                val data = it.data
                MMKVHelper.userInfo?.let { user ->
                    MMKVHelper.setUserInfo(user.copy(cua_ticket = data.cua_ticket, cua_cash_t = data.cua_cash_t, cua_cash_m = data.cua_cash_m))
                }
                emit(data)
            }
            if (it is BaseResult.Error) emit(null)
        }
    }
}
