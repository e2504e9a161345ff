/*
 * Wraps the money and reward endpoints of MoneyApi as cold Kotlin flows. Each method starts from
 * buildCommonParams(), adds its own keys, then emits exactly one API response. Because of
 * flowOn(Dispatchers.IO) the request runs on the IO dispatcher while the collector stays on its
 * own context. Nothing is cached or shared between calls, so every collection sends a fresh
 * request, and any exception from moneyApi reaches the collector. The ad-reward calls also attach
 * MMKVHelper.smBoxId, a seconds timestamp and a checkp value built by signWithUserId.
 */
package com.ym.bwwd.data.repository

import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.data.api.MoneyApi
import com.ym.bwwd.data.model.BankVoucherResult
import com.ym.bwwd.data.model.DownloadTaskExtraReward
import com.ym.bwwd.data.model.DownloadTaskInfo
import com.ym.bwwd.data.model.DownloadTaskRecord
import com.ym.bwwd.data.model.DownloadTaskReport
import com.ym.bwwd.data.model.DownloadTaskReward
import com.ym.bwwd.data.model.LuckDrawData
import com.ym.bwwd.data.model.LuckDrawResult
import com.ym.bwwd.data.model.ResponseEntity
import com.ym.bwwd.data.model.ResponseList
import com.ym.bwwd.data.model.SignData
import com.ym.bwwd.data.model.TodaySignResult
import com.ym.bwwd.data.model.ViewADVoucherResult
import com.ym.bwwd.data.model.VoucherRecord
import com.ym.bwwd.data.model.VoucherSurpriseReward
import com.ym.bwwd.data.model.VoucherWithdrawResult
import com.ym.bwwd.data.model.WithdrawConfig
import com.ym.bwwd.data.model.WithdrawRecord
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Keeps no state of its own beyond the injected moneyApi, so calls can be made in any order and
 * from several collectors at once.
 */
class MoneyRepository @Inject constructor(private val moneyApi: MoneyApi) : BaseRepository(){

    /**
     * 下载任务公告
     */
    suspend fun getTaskReport(taskId: Int) : Flow<ResponseEntity<DownloadTaskReport>> = flow {
        // The announcement and the reward request (getTaskReward) both send the task id under
        // "tm_id", so both must get the same id for one task.
        val paramsMap = buildCommonParams().apply {
            put("tm_id", taskId)
        }
        // Nothing runs until the flow is collected, and each collection calls getTaskNotice again.
        emit(moneyApi.getTaskNotice(paramsMap))
    }.flowOn(Dispatchers.IO)

    /**
     * 获取下载任务列表
     */
    suspend fun getTaskInfo() : Flow<ResponseEntity<DownloadTaskInfo>> = flow {
        emit(moneyApi.getTaskList(buildCommonParams()))
    }.flowOn(Dispatchers.IO)

    /**
     * 获取任务下载记录
     */
    suspend fun getDownloadRecords() : Flow<ResponseList<DownloadTaskRecord>> = flow {
        emit(moneyApi.getDownloadLog(buildCommonParams()))
    }.flowOn(Dispatchers.IO)

    /**
     * 我的幸运抽奖
     */
    suspend fun getLuckDraw() : Flow<ResponseEntity<LuckDrawData>> = flow {
        emit(moneyApi.getMyLuckDraw(buildCommonParams()))
    }.flowOn(Dispatchers.IO)

    /**
     * 我的签到
     */
    suspend fun getSignData() : Flow<ResponseEntity<SignData>> = flow {
        emit(moneyApi.getMySign(buildCommonParams()))
    }.flowOn(Dispatchers.IO)

    /**
     * 流水记录
     */
    suspend fun getVoucherRecords(page: Int, limit: Int = 20, ctId: String = "all") : Flow<ResponseList<VoucherRecord>> = flow {
        // The defaults are sent as they are, so with no arguments the server gets limit 20 and
        // ct_id "all". page is passed through unchanged, and the server alone decides how it is
        // numbered.
        val paramsMap = buildCommonParams().apply {
            put("page", page)
            put("limit", limit)
            put("ct_id", ctId)
        }
        emit(moneyApi.getTicketBill(paramsMap))
    }.flowOn(Dispatchers.IO)

    /**
     * 获取提现配置列表
     */
    suspend fun getWithdrawConfig() : Flow<ResponseList<WithdrawConfig>> = flow {
        emit(moneyApi.getCashConfig(buildCommonParams()))
    }.flowOn(Dispatchers.IO)

    /**
     * 提现记录
     */
    suspend fun getWithdrawRecords(page: Int, limit: Int = 20, status: String = "all", ctId: String = "all") : Flow<ResponseList<WithdrawRecord>> = flow {
        // The status and ct_id filters both default to the literal "all". For example,
        // getWithdrawRecords(2) sends page 2, limit 20, status "all", ct_id "all".
        val paramsMap = buildCommonParams().apply {
            put("page", page)
            put("limit", limit)
            put("status", status)
            put("ct_id", ctId)
        }
        emit(moneyApi.getCashBill(paramsMap))
    }.flowOn(Dispatchers.IO)

    /**
     * 获取幸运抽奖结果
     */
    suspend fun getLuckDrawResult() : Flow<ResponseEntity<LuckDrawResult>> = flow {
        emit(moneyApi.drawLuck(buildCommonParams()))
    }.flowOn(Dispatchers.IO)

    /**
     * 获取背包信息
     */
    suspend fun getBankVoucher() : Flow<ResponseEntity<BankVoucherResult>> = flow {
        emit(moneyApi.getBankVoucher(buildCommonParams()))
    }.flowOn(Dispatchers.IO)

    /**
     * 获取下载APP任务额外奖励信息
     */
    suspend fun getTaskExtraReward(tmbId : Int) : Flow<ResponseEntity<DownloadTaskExtraReward>> = flow {
        val paramsMap = buildCommonParams().apply {
            put("tmb_id", tmbId)
        }
        emit(moneyApi.getTaskBonus(paramsMap))
    }.flowOn(Dispatchers.IO)

    /**
     * 获取下载APP任务奖励
     */
    suspend fun getTaskReward(taskId : Int) : Flow<ResponseEntity<DownloadTaskReward>> = flow {
        val paramsMap = buildCommonParams().apply {
            put("tm_id", taskId)
        }
        emit(moneyApi.getTaskReward(paramsMap))
    }.flowOn(Dispatchers.IO)

    /**
     * 领取惊喜红包
     */
    suspend fun submitSurpriseVoucher(ecpm: BigDecimal, transId: String, errorCode: String) : Flow<ResponseEntity<VoucherSurpriseReward>> = flow {
        // The params are built inside the flow block, so the timestamp and checkp are worked out
        // again on every collection, not once when the method is called.
        val paramsMap = buildCommonParams().apply {
            // The same ecpm is sent as "ecmp" and signed, so both must come from this one argument.
            put("ecmp", ecpm)
            put("trans_id", transId)
            put("reason", errorCode)
            put("ishumei", MMKVHelper.smBoxId)
            // This is whole seconds since the epoch, cut down by integer division; 1234567890123
            // ms becomes "1234567890".
            val times = (System.currentTimeMillis() / 1000 ).toString()
            put("times", times)
            // checkp is signed with the exact times string sent above. If the two are computed
            // apart, the timestamp sent and the one signed may differ.
            put("checkp", signWithUserId(ecpm, times))
        }
        emit(moneyApi.receiveSurpriseVoucher(paramsMap))
    }.flowOn(Dispatchers.IO)

    /**
     * 惊喜红包超时请求
     */
    suspend fun skipSurpriseVoucher() : Flow<ResponseEntity<VoucherSurpriseReward>> = flow {
        // Sends only the common params, with no ecpm, timestamp or checkp, unlike
        // submitSurpriseVoucher.
        emit(moneyApi.skipSurpriseVoucher(buildCommonParams()))
    }.flowOn(Dispatchers.IO)

    /**
     * 签到页面获取红包
     */
    suspend fun getTodaySign() : Flow<ResponseEntity<TodaySignResult>> = flow {
        emit(moneyApi.getTodaySign(buildCommonParams()))
    }.flowOn(Dispatchers.IO)

    /**
     * 获取看广告红包
     */
    suspend fun getViewAdVoucher(ecpm: BigDecimal, transId: String, errorCode: String) : Flow<ResponseEntity<ViewADVoucherResult>> = flow {
        // Builds the same fields in the same way as submitSurpriseVoucher and differs only in the
        // endpoint it calls, so changes to the signing should be made in both places.
        val paramsMap = buildCommonParams().apply {
            put("ecmp", ecpm)
            put("trans_id", transId)
            put("reason", errorCode)
            put("ishumei", MMKVHelper.smBoxId)
            val times = (System.currentTimeMillis() / 1000).toString()
            put("times", times)
            put("checkp", signWithUserId(ecpm, times))
        }
        emit(moneyApi.getTicketVoucher(paramsMap))
    }.flowOn(Dispatchers.IO)

    /**
     * 红包背包提现
     */
    suspend fun getVoucherWithdraw(ccId : Int) : Flow<ResponseEntity<VoucherWithdrawResult>> = flow {
        // Sends the config id and smBoxId but no timestamp or checkp, unlike the ecpm-based calls.
        val paramsMap = buildCommonParams().apply {
            put("cc_id", ccId)
            put("ishumei", MMKVHelper.smBoxId)
        }
        emit(moneyApi.withdrawCash(paramsMap))
    }.flowOn(Dispatchers.IO)

    /**
     * 获取背包提现配置列表
     */
    suspend fun getCcWithdrawConfig(ccId : Int, ecpm : BigDecimal) : Flow<ResponseList<WithdrawConfig>> = flow {
        // Besides cc_id, it signs the ecpm with a fresh seconds timestamp, just as the reward
        // calls above do.
        val paramsMap = buildCommonParams().apply {
            put("cc_id", ccId)
            put("ecmp", ecpm)
            put("ishumei", MMKVHelper.smBoxId)
            val times = (System.currentTimeMillis() / 1000).toString()
            put("times", times)
            put("checkp", signWithUserId(ecpm, times))
        }
        // The endpoint is getAdVoucher, but the result is a list of WithdrawConfig, the same type
        // that getWithdrawConfig returns.
        emit(moneyApi.getAdVoucher(paramsMap))
    }.flowOn(Dispatchers.IO)
}
