/*
 * Wraps the share-related ShareApi calls as cold flows: each method starts from
 * buildCommonParams(), adds its own keys, makes one API call and emits its single response. With
 * flowOn(Dispatchers.IO), the call runs on the IO dispatcher whatever thread collects, and nothing
 * is requested until collection starts.
 */
package com.ym.bwwd.data.repository

import com.ym.bwwd.data.api.ShareApi
import com.ym.bwwd.data.model.Friend
import com.ym.bwwd.data.model.InviteCode
import com.ym.bwwd.data.model.InviteTask
import com.ym.bwwd.data.model.InviteTaskReward
import com.ym.bwwd.data.model.ResponseEntity
import com.ym.bwwd.data.model.ResponseList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ShareRepository @Inject constructor(private val shareApi: ShareApi) : BaseRepository() {

    suspend fun fetchFriends(page: Int, limit: Int = 20, csLevel: String = "all", suId: Int = -1): Flow<ResponseList<Friend>> = flow<ResponseList<Friend>> {
        val params = buildCommonParams()
        params["page"] = page
        params["limit"] = limit
        params["cs_level"] = csLevel
        // -1 means no specific user filter
        if (suId != -1)
            // With suId = 5 the request carries su_id=5; with the default the key is left out
            // rather than sent as -1.
            params["su_id"] = suId
        // Each collection repeats the request, and an exception thrown here reaches the collector.
        emit(shareApi.getFriends(params))
    }.flowOn(Dispatchers.IO)

    suspend fun fetchInviteCode(): Flow<ResponseEntity<InviteCode>> = flow<ResponseEntity<InviteCode>> {
        emit(shareApi.getInviteCode(buildCommonParams()))
    }.flowOn(Dispatchers.IO)

    suspend fun fetchInviteTasks(): Flow<ResponseList<InviteTask>> = flow<ResponseList<InviteTask>> {
        emit(shareApi.getInviteTasks(buildCommonParams()))
    }.flowOn(Dispatchers.IO)

    suspend fun fetchInviteTaskReward(taskId: Int): Flow<ResponseEntity<InviteTaskReward>> = flow<ResponseEntity<InviteTaskReward>> {
        val params = buildCommonParams()
        // The task id goes to the API under the key aim_id.
        params["aim_id"] = taskId
        emit(shareApi.receiveShareReward(params))
    }.flowOn(Dispatchers.IO)
}
