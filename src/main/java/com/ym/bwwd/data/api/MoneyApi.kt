package com.ym.bwwd.data.api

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
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 *
 * Name: MoneyApi.kt
 */
@JvmSuppressWildcards
interface MoneyApi {

    /**
     * 用户广告奖励接口
     */
    @POST("/api/money/ad")
    @FormUrlEncoded
    suspend fun getAdVoucher(@FieldMap params: Map<String, Any>): ResponseList<WithdrawConfig>

    /**
     * 提现记录
     */
    @POST("/api/bill/cash")
    @FormUrlEncoded
    suspend fun getCashBill(@FieldMap params: Map<String, Any>): ResponseList<WithdrawRecord>

    /**
     * 观看广告得代金券
     */
    @POST("/api/money/ticket")
    @FormUrlEncoded
    suspend fun getTicketVoucher(@FieldMap params: Map<String, Any>): ResponseEntity<ViewADVoucherResult>

    /**
     * 兑换记录
     */
    @POST("/api/bill/ticket")
    @FormUrlEncoded
    suspend fun getTicketBill(@FieldMap params: Map<String, Any>): ResponseList<VoucherRecord>

    /**
     * 银行代金券
     */
    @POST("/api/money/bank")
    @FormUrlEncoded
    suspend fun getBankVoucher(@FieldMap params: Map<String, Any>): ResponseEntity<BankVoucherResult>

    /**
     * 兑换日常提现券
     */
    @POST("/api/money/cash")
    @FormUrlEncoded
    suspend fun withdrawCash(@FieldMap params: Map<String, Any>): ResponseEntity<VoucherWithdrawResult>

    /**
     * 财神到，获取惊喜金额
     */
    @POST("/api/money/jinxi")
    @FormUrlEncoded
    suspend fun receiveSurpriseVoucher(@FieldMap params: Map<String, Any>): ResponseEntity<VoucherSurpriseReward>

    /**
     * 跳过财神到，获取惊喜金额
     */
    @POST("/api/money/skipjinxi")
    @FormUrlEncoded
    suspend fun skipSurpriseVoucher(@FieldMap params: Map<String, Any>): ResponseEntity<VoucherSurpriseReward>

    /**
     * 提现配置
     */
    @POST("/api/config/cash")
    @FormUrlEncoded
    suspend fun getCashConfig(@FieldMap params: Map<String, Any>): ResponseList<WithdrawConfig>

    /**
     * 抽奖
     */
    @POST("/api/draw/luck")
    @FormUrlEncoded
    suspend fun drawLuck(@FieldMap params: Map<String, Any>): ResponseEntity<LuckDrawResult>

    /**
     * 当前抽奖码
     */
    @POST("/api/draw/my")
    @FormUrlEncoded
    suspend fun getMyLuckDraw(@FieldMap params: Map<String, Any>): ResponseEntity<LuckDrawData>

    /**
     * 已安装下载任务
     */
    @POST("/api/task/downlog")
    @FormUrlEncoded
    suspend fun getDownloadLog(@FieldMap params: Map<String, Any>): ResponseList<DownloadTaskRecord>

    /**
     * 获取标注下载任务
     */
    @POST("/api/task/notice")
    @FormUrlEncoded
    suspend fun getTaskNotice(@FieldMap params: Map<String, Any>): ResponseEntity<DownloadTaskReport>

    /**
     * 下载任务领取
     */
    @POST("/api/task/reward")
    @FormUrlEncoded
    suspend fun getTaskReward(@FieldMap params: Map<String, Any>): ResponseEntity<DownloadTaskReward>

    /**
     * 下载任务列表
     */
    @POST("/api/task/li")
    @FormUrlEncoded
    suspend fun getTaskList(@FieldMap params: Map<String, Any>): ResponseEntity<DownloadTaskInfo>

    /**
     * 下载任务-额外奖励
     */
    @POST("/api/task/bonus")
    @FormUrlEncoded
    suspend fun getTaskBonus(@FieldMap params: Map<String, Any>): ResponseEntity<DownloadTaskExtraReward>

    /**
     * 当前签到情况
     */
    @POST("/api/sign/my")
    @FormUrlEncoded
    suspend fun getMySign(@FieldMap params: Map<String, Any>): ResponseEntity<SignData>

    /**
     * 签到金额
     */
    @POST("/api/sign/today")
    @FormUrlEncoded
    suspend fun getTodaySign(@FieldMap params: Map<String, Any>): ResponseEntity<TodaySignResult>
}
