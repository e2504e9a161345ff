/*
 * Turns the repository's invite-code flow into LiveData for the share screen: an Entity result
 * emits its data, an Error result emits null, and any other result emits nothing.
 */
package com.ym.bwwd.ui.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ym.bwwd.base.BaseViewModel
import com.ym.bwwd.data.http.BaseResult
import com.ym.bwwd.data.model.InviteCode
import com.ym.bwwd.data.repository.ShareRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.collectLatest
import javax.inject.Inject

@HiltViewModel
class ShareViewModel @Inject constructor(private val shareRepository: ShareRepository) :
    BaseViewModel() {
    fun fetchInviteCode(): LiveData<InviteCode?> = liveData {
        // Each call builds a separate LiveData with its own fetch.
        shareRepository.fetchInviteCode().wrapFlow().collectLatest {
            if (it is BaseResult.Entity) {
                emit(it.data)
            }
            if (it is BaseResult.Error) {
                emit(null)
            }
        }
    }
}
