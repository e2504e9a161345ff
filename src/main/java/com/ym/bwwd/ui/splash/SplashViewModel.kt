/*
 * Runs the splash-screen startup work and exposes each step as LiveData: it loads system, app and
 * ad configuration, refreshes the ad location when the configured IP changes, and logs in either
 * by device registration or by a Weixin auth code. Each function builds its own liveData block,
 * collects repository flows and writes the results into MMKVHelper before emitting. checkIp reads
 * MMKVHelper.systemConfig, so it sees a new config only after initConfig has stored it. Error
 * results are ignored in initConfig and become false or a failed LoginStatus elsewhere.
 */
package com.ym.bwwd.ui.splash

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ym.bwwd.app.BaseApplication
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.base.BaseViewModel
import com.ym.bwwd.data.http.BaseResult
import com.ym.bwwd.data.model.AdLocation
import com.ym.bwwd.data.repository.SystemRepository
import com.ym.bwwd.data.repository.UserRepository
import com.ym.bwwd.kt.checkAppInstall
import com.ym.bwwd.platform.SMHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val systemRepository: SystemRepository,
    private val userRepository: UserRepository
) : BaseViewModel() {

    /**
     * The three loads run one after another, because each collect suspends until its flow
     * completes. True is emitted even when a load returns Error, so it only signals that the
     * sequence ended.
     */
    fun initConfig(): LiveData<Boolean> = liveData {
        systemRepository.loadSystemConfig().wrapFlow().collect {
            when (it) {
                is BaseResult.Entity -> {
                    MMKVHelper.setSystemConfig(it.data)
                    val data = it.data
                    val packageNames = data.dni_app
                    val context = BaseApplication.context
                    // The flag is true only when none of the listed packages is installed. For
                    // example, "a,b" with b installed gives false.
                    MMKVHelper.isFetchEnabled = (
                        if (packageNames.isNotEmpty() && packageNames.contains(",")) {//多个包名
                            val packageArray = packageNames.split(",")
                            val installed = packageArray.any { packageName ->
                                context.checkAppInstall(packageName)
                            }
                            !installed
                        } else { //单个包名
                            !context.checkAppInstall(data.dni_app)
                        }
                    )
                }
                is BaseResult.Error -> {}
            }
        }

        systemRepository.loadAppConfig().wrapFlow().collect {
            when (it) {
                is BaseResult.Entity -> MMKVHelper.setAppConfig(it.data)
                is BaseResult.Error -> {}
            }
        }

        systemRepository.loadAdConfigs().handleListResult().collect {
            when (it) {
                is BaseResult.List -> {
                    // Keeps only entries with aa_uni == 1 and keys them by aa_key. With duplicate
                    // keys, associateBy keeps the last entry.
                    val map = it.data.filter {
                        it.aa_uni == 1
                    }.associateBy {
                        it.aa_key
                    }
                    MMKVHelper.adConfigs = map.toMutableMap()
                    Log.i("AdMatrix", MMKVHelper.adConfigs.toString())
                }
                is BaseResult.Error -> {}
            }
        }
        emit(true)
    }


    fun checkIp(): LiveData<Boolean> = liveData {
        // Only refresh the location when the configured IP differs from the stored one
        var refresh = false
        val config = MMKVHelper.systemConfig
        // A null config leaves refresh false, so false is emitted without a network call. The new
        // IP is saved before the lookup runs, so a failed lookup is not retried on a later call
        // with the same IP.
        if (config != null && MMKVHelper.ip != config.ip) {
            refresh = true
            MMKVHelper.setIp(config.ip)
        }
        if (!refresh) {
            emit(false)
        } else {
            // catch turns a thrown error into false. Only a response with code 100 stores the new
            // location and emits true.
            systemRepository.loadIpInfo().catch {
                this@liveData.emit(false)
            }.collect {
                if (it.code == 100) {
                    MMKVHelper.setAdLocation(
                        AdLocation(0, it.result.lng, it.result.lat)
                    )
                    emit(true)
                } else {
                    emit(false)
                }
            }
        }
    }

    fun autoLogin(): LiveData<LoginStatus> = liveData {
        SMHelper.prepare()
        userRepository.registerDevice().wrapFlow().collect {
            when (it) {
                is BaseResult.Entity -> {
                    // The energy receive time is saved from the registration result before the
                    // login data is stored.
                    MMKVHelper.setLastReceiveEnergyTime(it.data.cua_idiom_t)
                    MMKVHelper.login(it.data)
                    emit(LoginStatus(true, "登录成功"))
                }
                is BaseResult.Error -> emit(LoginStatus(false, it.message))
            }
        }
    }

    /**
     * Follows the same path as autoLogin, but with the Weixin auth code. It leaves the energy time
     * untouched and sends an empty message on success.
     */
    fun loginByCode(authRespCode: String): LiveData<LoginStatus> = liveData {
        userRepository.loginWeixin(authRespCode).wrapFlow().collect {
            when (it) {
                is BaseResult.Entity -> {
                    MMKVHelper.login(it.data)
                    emit(LoginStatus(true, ""))
                }
                is BaseResult.Error -> {
                    emit(LoginStatus(false, it.message))
                }
            }
        }
    }

    /**
     * Sent to observers. On failure, loginError carries the repository's error message.
     */
    data class LoginStatus(
        val loginSuccess: Boolean,
        val loginError: String,
    )
}
