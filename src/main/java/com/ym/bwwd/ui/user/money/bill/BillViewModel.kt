/*
 * Exposes paged voucher and withdraw record lists from MoneyRepository as LiveData that screens
 * can observe. Each call builds a new liveData block that collects the repository flow after
 * handleListResult. A List result emits its data, an Error result emits an empty list, and any
 * other result kind emits nothing.
 */
package com.ym.bwwd.ui.user.money.bill

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ym.bwwd.base.BaseViewModel
import com.ym.bwwd.data.http.BaseResult
import com.ym.bwwd.data.model.VoucherRecord
import com.ym.bwwd.data.model.WithdrawRecord
import com.ym.bwwd.data.repository.MoneyRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.collectLatest
import javax.inject.Inject

@HiltViewModel
class BillViewModel @Inject constructor(private val moneyRepository: MoneyRepository) : BaseViewModel() {

    fun getVoucherRecords(pageIndex: Int): LiveData<List<VoucherRecord>> = liveData {
        moneyRepository.getVoucherRecords(pageIndex).handleListResult().collectLatest {
            if (it is BaseResult.List) {
                emit(it.data)
            }
            // On an error the observer still gets a value, which is an empty list, so it can stop
            // its spinner and end paging.
            if (it is BaseResult.Error) {
                emit(mutableListOf())
            }
        }
    }

    fun getWithdrawRecords(pageIndex: Int): LiveData<List<WithdrawRecord>> = liveData {
        moneyRepository.getWithdrawRecords(pageIndex).handleListResult().collectLatest {
            if (it is BaseResult.List) {
                emit(it.data)
            }
            if (it is BaseResult.Error) {
                emit(mutableListOf())
            }
        }
    }

}
