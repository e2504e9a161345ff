/*
 * Requests the bank voucher and, on an Entity, copies its ticket and bank fields into the cached
 * user before emitting the data, so observers that reread the cache see the new values. An Error
 * emits null and any other result emits nothing.
 */
package com.ym.bwwd.ui.user.money.voucher

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.base.BaseViewModel
import com.ym.bwwd.data.http.BaseResult
import com.ym.bwwd.data.model.BankVoucherResult
import com.ym.bwwd.data.repository.MoneyRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

@HiltViewModel
class VoucherBankViewModel @Inject constructor(
    private val repository: MoneyRepository
) : BaseViewModel() {

    /**
     * Takes yesterday's bank into the tickets; the cached user follows, since the dialog redraws
     * from it. Null on error.
     */
    fun receiveBankVoucher(): LiveData<BankVoucherResult?> = liveData {
        repository.getBankVoucher().wrapFlow().collectLatest {
            if (it is BaseResult.Entity) {
                val data = it.data
                // Without a cached user the cache is left alone, but the data is still emitted.
                MMKVHelper.userInfo?.let { user ->
                    MMKVHelper.setUserInfo(user.copy(cua_ticket = data.cua_ticket, cua_bank = data.cua_bank, cua_bank_y = data.cua_bank_y))
                }
                emit(data)
            }
            if (it is BaseResult.Error) {
                emit(null)
            }
        }
    }
}
