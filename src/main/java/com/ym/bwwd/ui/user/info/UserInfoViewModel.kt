/*
 * Loads the QQ group config, joins a group and binds the user's QQ number. Each call turns a
 * repository flow into LiveData that carries the data on success and null on error. Only bindQq
 * changes local state.
 */
package com.ym.bwwd.ui.user.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.base.BaseViewModel
import com.ym.bwwd.data.http.BaseResult
import com.ym.bwwd.data.model.QQGroupInfo
import com.ym.bwwd.data.model.User
import com.ym.bwwd.data.repository.SystemRepository
import com.ym.bwwd.data.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

@HiltViewModel
class UserInfoViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val systemRepository: SystemRepository
) : BaseViewModel() {

    /**
     * 官方QQ群配置，失败时为 null
     */
    fun getQQGroupInfo(): LiveData<QQGroupInfo?> = liveData {
        // Results that are neither entity nor error emit nothing.
        systemRepository.loadQqGroupConfig().wrapFlow().collectLatest {
            if (it is BaseResult.Entity) emit(it.data)
            if (it is BaseResult.Error) emit(null)
        }
    }

    /**
     * 加入QQ群，返回分配给用户的群，失败时为 null
     */
    fun joinQQGroup(id: Int): LiveData<QQGroupInfo?> = liveData {
        userRepository.getQqGroupInfo(id).wrapFlow().collectLatest {
            if (it is BaseResult.Entity) emit(it.data)
            if (it is BaseResult.Error) emit(null)
        }
    }

    /**
     * 绑定QQ号，成功后写入缓存用户
     */
    fun bindQq(qq: String): LiveData<User?> = liveData {
        userRepository.bindQq(qq).wrapFlow().collectLatest {
            if (it is BaseResult.Entity) {
                // Only u_qq is copied into the cached user, and before emit so observers see it.
                // With no cached user the result is still emitted, but nothing is stored.
                MMKVHelper.userInfo?.let { user -> MMKVHelper.setUserInfo(user.copy(u_qq = it.data.u_qq)) }
                emit(it.data)
            }
            if (it is BaseResult.Error) emit(null)
        }
    }
}
