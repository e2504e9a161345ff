package com.ym.bwwd.data.api

import com.ym.bwwd.data.model.Friend
import com.ym.bwwd.data.model.InviteCode
import com.ym.bwwd.data.model.InviteTask
import com.ym.bwwd.data.model.InviteTaskReward
import com.ym.bwwd.data.model.ResponseEntity
import com.ym.bwwd.data.model.ResponseList
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 *
 * Name: ShareApi.kt
 * 分享
 */
@JvmSuppressWildcards
interface ShareApi {

    /**
     * 获取分享邀请码
     */
    @POST("api/share/code")
    @FormUrlEncoded
    suspend fun getInviteCode(@FieldMap params: Map<String, Any>): ResponseEntity<InviteCode>

    /**
     * 获取已邀请的好友
     */
    @POST("api/share/friend")
    @FormUrlEncoded
    suspend fun getFriends(@FieldMap params: Map<String, Any>): ResponseList<Friend>

    /**
     * 获取邀请任务
     */
    @POST("api/share/task")
    @FormUrlEncoded
    suspend fun getInviteTasks(@FieldMap params: Map<String, Any>): ResponseList<InviteTask>

    /**
     * 领取邀请任务
     */
    @POST("api/share/receive")
    @FormUrlEncoded
    suspend fun receiveShareReward(@FieldMap params: Map<String, Any>): ResponseEntity<InviteTaskReward>
}
