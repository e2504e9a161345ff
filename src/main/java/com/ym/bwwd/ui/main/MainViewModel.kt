/*
 * Loads the current user and any forced-logoff command, each as LiveData built from the user
 * repository's flow.
 */
package com.ym.bwwd.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.base.BaseViewModel
import com.ym.bwwd.data.http.BaseResult
import com.ym.bwwd.data.model.LogoffCommand
import com.ym.bwwd.data.model.User
import com.ym.bwwd.data.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.collectLatest
import javax.inject.Inject

@HiltViewModel
class MainViewModel @Inject constructor(private val userRepository: UserRepository) : BaseViewModel() {

    // 刷新用户信息，成功时存入 MMKVHelper，失败时发出 null
    fun refreshUser(): LiveData<User?> = liveData {
        userRepository.getCurrentUser().wrapFlow().collectLatest {
            if (it is BaseResult.Entity) {
                // Stored before emitting so observers reading MMKVHelper see the new user.
                MMKVHelper.setUserInfo(it.data)
                emit(it.data)
            }
            if (it is BaseResult.Error) {
                emit(null)
            }
        }
    }

    // 强制下线指令，没有指令或失败时发出 null
    fun logoffCommand(): LiveData<LogoffCommand?> = liveData {
        userRepository.getLogoffCommand().wrapFlow().collectLatest {
            // Unlike refreshUser, every result emits: an entity with an empty command becomes
            // null, as does every non-entity result, error included.
            emit(if (it is BaseResult.Entity && it.data.command.isNotEmpty()) it.data else null)
        }
    }
}
