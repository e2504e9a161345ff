/*
 * Builds request parameter maps for account, login, device registration and risk calls and sends
 * them through UserApi. Each method starts from buildCommonParams, adds its own keys and returns a
 * cold flow. The flow makes its single API call only when collected, on Dispatchers.IO, and emits
 * that one response. Errors from the call reach the collector.
 */
package com.ym.bwwd.data.repository

import android.os.Build
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.data.api.UserApi
import com.ym.bwwd.data.model.LogoffCommand
import com.ym.bwwd.data.model.QQGroupInfo
import com.ym.bwwd.data.model.ResponseEntity
import com.ym.bwwd.data.model.User
import com.ym.bwwd.data.model.UserRisk
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UserRepository @Inject constructor(private val api: UserApi) :
    BaseRepository() {

    /**
     * Calling this only builds the flow. Each collection assembles the parameters again and sends
     * a new request.
     */
    suspend fun bindQq(qq: String) = flow<ResponseEntity<User>> {
        val params = buildCommonParams()
        params["qq"] = qq
        emit(api.bindQq(params))
    }.flowOn(Dispatchers.IO)

    suspend fun getLogoffCommand() = flow<ResponseEntity<LogoffCommand>> {
        emit(api.getLogoffCommand(buildCommonParams()))
    }.flowOn(Dispatchers.IO)

    suspend fun getCurrentUser() = flow<ResponseEntity<User>> {
        emit(api.getUserInfo(buildCommonParams()))
    }.flowOn(Dispatchers.IO)

    suspend fun getQqGroupInfo(aqgId: Int) = flow<ResponseEntity<QQGroupInfo>> {
        val params = buildCommonParams()
        params["aqg_id"] = aqgId
        emit(api.getUserQqGroup(params))
    }.flowOn(Dispatchers.IO)

    suspend fun logoff(command: String) = flow<ResponseEntity<Any>> {
        val params = buildCommonParams()
        params["command"] = command
        emit(api.logoff(params))
    }.flowOn(Dispatchers.IO)

    suspend fun getUserRisk() = flow<ResponseEntity<UserRisk>> {
        val params = buildCommonParams()
        // Location keys are added only when a stored location exists. Otherwise the request
        // carries just the common parameters.
        MMKVHelper.adLocation?.run {
            params["is_gps"] = type
            params["lng"] = lng
            params["lat"] = lat
        }
        emit(api.getSeatRisk(params))
    }.flowOn(Dispatchers.IO)

    suspend fun reportUserRisk(cruText: String) = flow<ResponseEntity<Any>> {
        val params = buildCommonParams()
        params["cru_text"] = cruText
        emit(api.reportUserRisk(params))
    }.flowOn(Dispatchers.IO)

    suspend fun registerDevice() = flow<ResponseEntity<User>> {
        val params = buildCommonParams()
        params["ishumei"] = MMKVHelper.smBoxId
        // This is seconds since the epoch as text, so 1700000000123 ms becomes "1700000000". The
        // same string goes into both times and the checkp signature, so the two must stay in step.
        val times = (System.currentTimeMillis() / 1000).toString()
        params["times"] = times
        MMKVHelper.adLocation?.run {
            params["is_gps"] = type
            params["lng"] = lng
            params["lat"] = lat
        }
        val imei = MMKVHelper.imei
        params["checkp"] = signWithImei(imei, times)
        params["share"] = MMKVHelper.channelUserId
        val oaid = MMKVHelper.msaOAID
        // An empty OAID leaves the u_oaid key out of the request, rather than sending it blank.
        if (oaid.isNotEmpty()) {
            params["u_oaid"] = oaid
        }
        params["u_imei"] = imei
        params["u_device"] = MMKVHelper.androidId
        params["mi_brand"] = "${Build.BRAND}-${Build.MODEL}"
        emit(api.loginShumei(params))
    }.flowOn(Dispatchers.IO)

    suspend fun loginWeixin(code: String) = flow<ResponseEntity<User>> {
        val params = buildCommonParams()
        params["code"] = code
        val oaid = MMKVHelper.msaOAID
        // As in registerDevice, an empty OAID omits u_oaid.
        if (oaid.isNotEmpty()) {
            params["u_oaid"] = oaid
        }
        params["u_imei"] = MMKVHelper.imei
        params["u_device"] = MMKVHelper.androidId
        emit(api.loginWeixin(params))
    }.flowOn(Dispatchers.IO)

    /**
     * This call sends only the common parameters, like getCurrentUser and getLogoffCommand.
     */
    suspend fun logout() = flow<ResponseEntity<User>> {
        emit(api.logout(buildCommonParams()))
    }.flowOn(Dispatchers.IO)
}
