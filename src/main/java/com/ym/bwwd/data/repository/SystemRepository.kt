/*
 * Sends config and version lookups to SystemApi. Each lookup is wrapped in a cold flow that runs
 * the call on Dispatchers.IO and emits its single response when collected. Five methods send only
 * buildCommonParams(). loadIpInfo goes instead to the separate IP-location address and reads the
 * app code and IP from MMKVHelper when the flow is collected, not when it is built.
 */
package com.ym.bwwd.data.repository

import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.data.api.SystemApi
import com.ym.bwwd.data.http.HttpConstant
import com.ym.bwwd.data.model.AdConfig
import com.ym.bwwd.data.model.AppConfig
import com.ym.bwwd.data.model.IpResponse
import com.ym.bwwd.data.model.QQGroupInfo
import com.ym.bwwd.data.model.ResponseEntity
import com.ym.bwwd.data.model.ResponseList
import com.ym.bwwd.data.model.SystemConfig
import com.ym.bwwd.data.model.UpgradeInfo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 系统配置相关请求，每个方法返回只发出一次响应的冷流
 */
class SystemRepository @Inject constructor(private val systemApi: SystemApi) : BaseRepository() {

    suspend fun loadSystemConfig(): Flow<ResponseEntity<SystemConfig>> = flow {
        emit(systemApi.getSystemConfig(buildCommonParams()))
    }.flowOn(Dispatchers.IO)

    suspend fun loadAppConfig(): Flow<ResponseEntity<AppConfig>> = flow {
        emit(systemApi.getAppConfig(buildCommonParams()))
    }.flowOn(Dispatchers.IO)

    suspend fun loadAdConfigs(): Flow<ResponseList<AdConfig>> = flow {
        emit(systemApi.getAdConfigs(buildCommonParams()))
    }.flowOn(Dispatchers.IO)

    suspend fun loadQqGroupConfig(): Flow<ResponseEntity<QQGroupInfo>> = flow {
        emit(systemApi.getQqGroupConfig(buildCommonParams()))
    }.flowOn(Dispatchers.IO)

    /**
     * isUpgrade in the reply is nullable, so callers must handle null as well as true and false.
     */
    suspend fun loadUpgradeInfo(): Flow<ResponseEntity<UpgradeInfo>> = flow {
        emit(systemApi.checkVersion(buildCommonParams()))
    }.flowOn(Dispatchers.IO)

    /**
     * 查询系统配置下发的IP的位置，appcode 为系统配置的 appid
     */
    suspend fun loadIpInfo(): Flow<IpResponse> = flow {
        // The header is "APPCODE " followed by the cached system config's appid. If no config has
        // been cached yet, nothing follows the prefix. The URL is read again from its system
        // property on each collection.
        emit(systemApi.queryIpLocation(HttpConstant.ipLocationUrl, "APPCODE ${MMKVHelper.systemConfig?.appid ?: ""}", MMKVHelper.ip))
    }.flowOn(Dispatchers.IO)
}
