package com.ym.bwwd.ui.user.money.wallet

import com.ym.bwwd.data.repository.MoneyRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * 自动提现：与钱包同一组提现请求
 */
@HiltViewModel
class AutoWithdrawViewModel @Inject constructor(repository: MoneyRepository) : MyWalletViewModel(repository)
