/*
 * Wraps three user requests as LiveData: logout, fetching the logoff command, and sending it. Each
 * request starts when its LiveData is observed, and every result of the wrapped flow becomes one
 * value, so callers see true or a command only for an Entity.
 */
package com.ym.bwwd.ui.user.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ym.bwwd.base.BaseViewModel
import com.ym.bwwd.data.http.BaseResult
import com.ym.bwwd.data.model.LogoffCommand
import com.ym.bwwd.data.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.collectLatest
import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor(private val userRepository: UserRepository) : BaseViewModel() {

    // 退出登录，成功时发出 true
    fun logout(): LiveData<Boolean> = liveData {
        userRepository.logout().wrapFlow().collectLatest {
            emit(it is BaseResult.Entity)
        }
    }

    // 注销账号的指令，失败时发出 null
    fun getLogoffCommand(): LiveData<LogoffCommand?> = liveData {
        // An Entity yields its data; any other result, an error included, yields null, which
        // callers treat as no command.
        userRepository.getLogoffCommand().wrapFlow().collectLatest {
            emit(if (it is BaseResult.Entity) it.data else null)
        }
    }

    // 发送注销指令，成功时发出 true
    fun logoff(command: String): LiveData<Boolean> = liveData {
        userRepository.logoff(command).wrapFlow().collectLatest {
            emit(it is BaseResult.Entity)
        }
    }
}
