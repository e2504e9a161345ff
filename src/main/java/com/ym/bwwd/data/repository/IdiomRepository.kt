/*
 * Wraps each idiom-quiz call to IdiomApi in a cold flow. When collected, the flow builds a
 * parameter map, runs the call on Dispatchers.IO and emits the single response. Every map starts
 * from buildCommonParams(). The two ad-reward calls go through signedParams, which adds the
 * answer, ecpm, a device box id, a seconds timestamp and a checksum. Nothing is sent until a
 * collector subscribes, and collecting the same flow twice repeats the request.
 */
package com.ym.bwwd.data.repository

import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.data.api.IdiomApi
import com.ym.bwwd.data.model.Idiom
import com.ym.bwwd.data.model.IdiomAnswer
import com.ym.bwwd.data.model.IdiomAnswerErrorEnergy
import com.ym.bwwd.data.model.IdiomAnswerReward
import com.ym.bwwd.data.model.IdiomEnergy
import com.ym.bwwd.data.model.ResponseEntity
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 成语答题相关请求，每个方法返回只发出一次响应的冷流；看广告的请求与 MoneyRepository 一样签名
 */
class IdiomRepository @Inject constructor(private val idiomApi: IdiomApi) : BaseRepository() {

    /**
     * 当前题目
     */
    suspend fun fetchIdiomData(): Flow<ResponseEntity<Idiom>> = flow {
        emit(idiomApi.fetchIdiomData(buildCommonParams()))
    }.flowOn(Dispatchers.IO)

    /**
     * 提交所选的字
     */
    suspend fun submitIdiomAnswer(idiomId: Int, word: String): Flow<ResponseEntity<IdiomAnswer>> = flow {
        // apply adds the idiom id and the chosen word to a fresh common map and returns that map
        // for the call.
        val paramsMap = buildCommonParams().apply {
            put("id", idiomId)
            put("word", word)
        }
        emit(idiomApi.submitIdiomAnswer(paramsMap))
    }.flowOn(Dispatchers.IO)

    /**
     * 答对后看广告领取奖励
     */
    suspend fun fetchIdiomReward(answerId: Int, ecpm: BigDecimal, transId: String, errorCode: String): Flow<ResponseEntity<IdiomAnswerReward>> = flow {
        // trans_id and reason are added after signing, so they are not covered by the checksum;
        // only ecpm and times feed it.
        val paramsMap = signedParams(answerId, ecpm).apply {
            put("trans_id", transId)
            put("reason", errorCode)
        }
        emit(idiomApi.fetchIdiomReward(paramsMap))
    }.flowOn(Dispatchers.IO)

    /**
     * 答错后看广告复活，退回本题扣除的体力
     */
    suspend fun fetchIdiomAd(answerId: Int, ecpm: BigDecimal): Flow<ResponseEntity<IdiomAnswerErrorEnergy>> = flow {
        // Revival sends just the signed map, with no transaction id or reason, unlike
        // fetchIdiomReward.
        emit(idiomApi.fetchIdiomAd(signedParams(answerId, ecpm)))
    }.flowOn(Dispatchers.IO)

    /**
     * 领取定时发放的体力
     */
    suspend fun sendIdiomEnergy(): Flow<ResponseEntity<IdiomEnergy>> = flow {
        emit(idiomApi.sendIdiomEnergy(buildCommonParams()))
    }.flowOn(Dispatchers.IO)

    /**
     * Builds the map shared by both ad-reward requests; each call gets a new timestamp and
     * checksum.
     */
    private fun signedParams(answerId: Int, ecpm: BigDecimal) = buildCommonParams().apply {
        put("answer_id", answerId)
        put("ecmp", ecpm)
        put("ishumei", MMKVHelper.smBoxId)
        // Whole Unix seconds; for example, 1700000000123 ms becomes "1700000000". This one string
        // is sent as times and also fed to the checksum, so the two always match.
        val times = (System.currentTimeMillis() / 1000).toString()
        put("times", times)
        // checkp comes from the inherited signWithUserId over ecpm and the same times string, so
        // changing either value after this line would leave the checksum out of step.
        put("checkp", signWithUserId(ecpm, times))
    }
}
