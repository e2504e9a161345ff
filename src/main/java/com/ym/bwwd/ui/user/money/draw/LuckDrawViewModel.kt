/*
 * Exposes lucky-draw data as LiveData: each method starts a liveData coroutine that collects a
 * repository flow passed through wrapFlow, emitting the entity's data or null on error. The draw
 * path also updates the cached user before emitting.
 */
package com.ym.bwwd.ui.user.money.draw

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.base.BaseViewModel
import com.ym.bwwd.data.http.BaseResult
import com.ym.bwwd.data.model.LuckDrawData
import com.ym.bwwd.data.model.LuckDrawResult
import com.ym.bwwd.data.repository.MoneyRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.collectLatest
import javax.inject.Inject

@HiltViewModel
class LuckDrawViewModel @Inject constructor(private val moneyRepository: MoneyRepository) : BaseViewModel() {

    /**
     * Each call builds a new LiveData and runs a new request, so callers should observe one
     * instance rather than calling per frame.
     */
    fun loadLuckDraw(): LiveData<LuckDrawData?> = liveData<LuckDrawData?> {
        moneyRepository.getLuckDraw().wrapFlow().collectLatest {
            when (it) {
                is BaseResult.Entity -> {
                    emit(it.data)
                }
                is BaseResult.Error -> {
                    // Null is the only failure signal observers receive; the error detail is
                    // dropped.
                    emit(null)
                }
            }
        }
    }

    fun drawLuck(): LiveData<LuckDrawResult?> = liveData<LuckDrawResult?> {
        moneyRepository.getLuckDrawResult().wrapFlow().collectLatest {
            when (it) {
                is BaseResult.Entity -> {
                    // If no user is cached, nothing is saved but the result is still emitted.
                    val data = it.data
                    // Keep the cached user's ticket and luck counts in step with the draw result
                    MMKVHelper.userInfo?.let { user ->
                        MMKVHelper.setUserInfo(user.copy(
                            cua_ticket = data.cua_ticket,
                            cua_luck_t = data.cua_luck_t,
                            cua_luck_d = data.cua_luck_d
                        ))
                    }
                    // Emitted after the cache write, so observers reading MMKVHelper see the new
                    // counts.
                    emit(data)
                }
                is BaseResult.Error -> {
                    emit(null)
                }
            }
        }
    }
}
