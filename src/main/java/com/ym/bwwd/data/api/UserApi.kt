package com.ym.bwwd.data.api

import com.ym.bwwd.data.model.LogoffCommand
import com.ym.bwwd.data.model.QQGroupInfo
import com.ym.bwwd.data.model.ResponseEntity
import com.ym.bwwd.data.model.User
import com.ym.bwwd.data.model.UserRisk
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 *
 * Name: UserApi.kt
 * 用户相关服务接口
 */
@JvmSuppressWildcards
interface UserApi {


    /**
     * 风险手机上报接口
     */
    @POST("/api/risk/user")
    @FormUrlEncoded
    suspend fun reportUserRisk(@FieldMap params: Map<String, Any>): ResponseEntity<Any>

    /**
     * 获取风险手机接口
     */
    @POST("/api/risk/seat")
    @FormUrlEncoded
    suspend fun getSeatRisk(@FieldMap params: Map<String, Any>): ResponseEntity<UserRisk>


    /**
     * 绑定qq接口
     */
    @POST("/api/user/bindqq")
    @FormUrlEncoded
    suspend fun bindQq(@FieldMap params: Map<String, Any>): ResponseEntity<User>


    /**
     * 微信登录
     */
    @POST("/api/login/weixin")
    @FormUrlEncoded
    suspend fun loginWeixin(@FieldMap params: Map<String, Any>): ResponseEntity<User>


    /**
     * 数美登录
     */
    @POST("/api/login/ishumei")
    @FormUrlEncoded
    suspend fun loginShumei(@FieldMap params: Map<String, Any>): ResponseEntity<User>

    /**
     * 注销命令
     */
    @POST("/api/user/command")
    @FormUrlEncoded
    suspend fun getLogoffCommand(@FieldMap params: Map<String, Any>): ResponseEntity<LogoffCommand>


    /**
     * 用户退出登录
     */
    @POST("/api/user/out")
    @FormUrlEncoded
    suspend fun logout(@FieldMap params: Map<String, Any>): ResponseEntity<User>


    /**
     * 用户注销账号
     */
    @POST("/api/user/logoff")
    @FormUrlEncoded
    suspend fun logoff(@FieldMap params: Map<String, Any>): ResponseEntity<Any>

    /**
     * 获取用户信息
     */
    @POST("/api/user/info")
    @FormUrlEncoded
    suspend fun getUserInfo(@FieldMap params: Map<String, Any>): ResponseEntity<User>

    /**
     * 用户qq群
     */
    @POST("/api/user/qqgroup")
    @FormUrlEncoded
    suspend fun getUserQqGroup(@FieldMap params: Map<String, Any>): ResponseEntity<QQGroupInfo>

}
