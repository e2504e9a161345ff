/*
 * Exposes sign data and today's sign action as LiveData built on MoneyRepository flows passed
 * through wrapFlow. Each emits the entity payload on success and null on error, so observers must
 * treat null as failure. signToday also copies the result's ticket and sign fields into the cached
 * user info and shows a toast before emitting. Every call builds a new liveData block, which
 * starts its request only when observed.
 */
package com.ym.bwwd.ui.user.money.sign

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.base.BaseViewModel
import com.ym.bwwd.data.http.BaseResult
import com.ym.bwwd.data.model.SignData
import com.ym.bwwd.data.model.TodaySignResult
import com.ym.bwwd.data.repository.MoneyRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.collectLatest
import javax.inject.Inject

@HiltViewModel
class SignViewModel @Inject constructor(
    private val repository: MoneyRepository
) : BaseViewModel() {


    fun observeSignData(): LiveData<SignData?> = liveData {
        // collectLatest cancels the handling of a previous result if a newer one arrives while
        // emit is suspended.
        repository.getSignData().wrapFlow().collectLatest {
            if (it is BaseResult.Entity) {
                emit(it.data)
            }
            // Any other BaseResult kind emits nothing.
            if (it is BaseResult.Error) {
                emit(null)
            }
        }
    }

    fun signToday(): LiveData<TodaySignResult?> = liveData {
        repository.getTodaySign().wrapFlow().collectLatest {
            if (it is BaseResult.Entity) {
                val data = it.data
                // With no cached user the cache update is skipped, but the toast and emit still
                // happen.
                MMKVHelper.userInfo?.let { user ->
                    MMKVHelper.setUserInfo(user.copy(cua_ticket = data.cua_ticket, cua_sign_t = data.cua_sign_t, cua_sign_d = data.cua_sign_d))
                }
                showToast("签到成功！")
                // Emitting after the cache write means observers reading MMKVHelper already see
                // the updated values.
                emit(data)
            }
            if (it is BaseResult.Error) {
                emit(null)
            }
        }
    }

}
