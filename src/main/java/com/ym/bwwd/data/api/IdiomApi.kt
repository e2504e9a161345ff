package com.ym.bwwd.data.api

import com.ym.bwwd.data.model.Idiom
import com.ym.bwwd.data.model.IdiomAnswer
import com.ym.bwwd.data.model.IdiomAnswerErrorEnergy
import com.ym.bwwd.data.model.IdiomAnswerReward
import com.ym.bwwd.data.model.IdiomEnergy
import com.ym.bwwd.data.model.ResponseEntity
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 *
 * Name: IdiomApi.kt
 * 成语相关平台接口
 */
@JvmSuppressWildcards
interface IdiomApi {

    /**
     * 检测今日上报能量
     * @param params 请求参数
     */
    @POST("/api/idiom/ad")
    @FormUrlEncoded
    suspend fun fetchIdiomAd(
        @FieldMap params: Map<String, Any>
    ): ResponseEntity<IdiomAnswerErrorEnergy>

    /**
     * 成语——答案接口
     * @param params 请求参数
     */
    @POST("/api/idiom/answer")
    @FormUrlEncoded
    suspend fun submitIdiomAnswer(
        @FieldMap params: Map<String, Any>
    ): ResponseEntity<IdiomAnswer>

    /**
     * 成语——数据接口
     * @param params 请求参数
     */
    @POST("/api/idiom/data")
    @FormUrlEncoded
    suspend fun fetchIdiomData(
        @FieldMap params: Map<String, Any>
    ): ResponseEntity<Idiom>

    /**
     * 成语——奖励接口
     * @param params 请求参数
     */
    @POST("/api/idiom/reward")
    @FormUrlEncoded
    suspend fun fetchIdiomReward(
        @FieldMap params: Map<String, Any>
    ): ResponseEntity<IdiomAnswerReward>

    /**
     * 成语——发送能量接口
     * @param params 请求参数
     */
    @POST("/api/idiom/send")
    @FormUrlEncoded
    suspend fun sendIdiomEnergy(
        @FieldMap params: Map<String, Any>
    ): ResponseEntity<IdiomEnergy>
}
