/*
 * Runs the idiom quiz through the repository and keeps the cached user in step with each answer,
 * reward, revive and energy claim. Every request goes through emitData, which turns the
 * repository's flow into LiveData carrying the response on success and null on failure. Before
 * emitting, a callback copies the changed counters into the user held by MMKVHelper. The energy
 * countdown is computed locally from the stored time of the last claim plus the interval from the
 * system config, so it needs no network call.
 */
package com.ym.bwwd.ui.idiom

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.base.BaseViewModel
import com.ym.bwwd.data.http.BaseResult
import com.ym.bwwd.data.model.Idiom
import com.ym.bwwd.data.model.IdiomAnswer
import com.ym.bwwd.data.model.IdiomAnswerErrorEnergy
import com.ym.bwwd.data.model.IdiomAnswerReward
import com.ym.bwwd.data.model.IdiomEnergy
import com.ym.bwwd.data.model.ResponseEntity
import com.ym.bwwd.data.model.User
import com.ym.bwwd.data.repository.IdiomRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Countdown example: with the last claim at 1000 s and tili_send "300,5" the interval is 300, so
 * now = 1200 gives 100 seconds to wait. At 1400 the raw value is -100, which maxOf clamps to 0. A
 * missing or non-numeric config makes both the interval and answerEnergy 0.
 */
@HiltViewModel
class IdiomViewModel @Inject constructor(private val repository: IdiomRepository) : BaseViewModel() {

    /**
     * 体力领取间隔（秒），取自 tili_send "间隔秒数,体力"
     */
    private val energyInterval: Int
        get() = MMKVHelper.systemConfig?.tili_send?.split(",")?.first()?.toIntOrNull() ?: 0

    /**
     * 每次答题需要的体力，取自 tili_idiom
     */
    val answerEnergy: Int
        get() = MMKVHelper.systemConfig?.tili_idiom?.toIntOrNull() ?: 0

    /**
     * 距离下次可领取体力的秒数，0 为现在可领取
     */
    fun energyWaitSeconds(now: Int = (System.currentTimeMillis() / 1000).toInt()): Int =
        maxOf(0, MMKVHelper.lastReceiveEnergyTime + energyInterval - now)

    fun idiomData(): LiveData<Idiom?> = emitData({ repository.fetchIdiomData() })

    fun answer(idiomId: Int, word: String): LiveData<IdiomAnswer?> =
        emitData({ repository.submitIdiomAnswer(idiomId, word) }) { updateUser { copy(cua_idiom_t = it.cua_idiom_t) } }

    // 答对看广告后领取奖励
    fun receiveAnswerReward(answerId: Int, ecpm: BigDecimal, transId: String, errorCode: String): LiveData<IdiomAnswerReward?> =
        emitData({ repository.fetchIdiomReward(answerId, ecpm, transId, errorCode) }) {
            updateUser { copy(cua_ticket = it.cua_ticket, cua_bank = it.cua_bank, cua_ad_i = it.cua_ad_i) }
        }

    // 答错看广告复活，退回本题扣除的体力
    fun reviveAnswer(answerId: Int, ecpm: BigDecimal): LiveData<IdiomAnswerErrorEnergy?> =
        emitData({ repository.fetchIdiomAd(answerId, ecpm) }) { updateUser { copy(cua_ad_i = it.cua_ad_i) } }

    // 领取体力，成功后记下领取时间
    fun receiveEnergy(): LiveData<IdiomEnergy?> = emitData({ repository.sendIdiomEnergy() }) {
        // Stored in whole seconds before the user update, which restarts energyWaitSeconds'
        // countdown from now.
        MMKVHelper.setLastReceiveEnergyTime((System.currentTimeMillis() / 1000).toInt())
        updateUser { copy(cua_bank = it.cua_bank, cua_bank_y = it.cua_bank_y, cua_idiom_t = it.cua_idiom_t) }
    }

    /**
     * 成功时先处理数据再发出，失败时发出 null
     */
    private fun <T> emitData(request: suspend () -> Flow<ResponseEntity<T>>, onData: (T) -> Unit = {}) = liveData<T?> {
        request().wrapFlow().collectLatest {
            if (it is BaseResult.Entity) {
                // onData runs before emit, so observers that read MMKVHelper already see the
                // updated user.
                onData(it.data)
                emit(it.data)
            }
            // Results that are neither entity nor error emit nothing.
            if (it is BaseResult.Error) {
                emit(null)
            }
        }
    }

    private fun updateUser(change: User.() -> User) {
        // With no cached user nothing is written; otherwise only the fields the caller copies
        // change.
        MMKVHelper.userInfo?.let { MMKVHelper.setUserInfo(it.change()) }
    }
}
