/*
 * Application entry under Hilt: onCreate stores itself as the static context, starts MMKV, then
 * sets up device ids, GMAdHelper and SMHelper only when MMKVHelper.isReadUserGuide is true.
 */
package com.ym.bwwd.app

import android.annotation.SuppressLint
import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mmkv.MMKV
import com.ym.bwwd.ad.GMAdHelper
import com.ym.bwwd.platform.SMHelper
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class BaseApplication : Hilt_BaseApplication() {

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context

        /**微信API，开屏页注册成功后保存*/
        var wxApi: IWXAPI? = null

        fun withWxApi(onReady: (IWXAPI) -> Unit, onFail: () -> Unit) {
            // onReady returns Unit, never null, so onFail runs only when wxApi is null.
            wxApi?.let(onReady) ?: onFail()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so helpers that read BaseApplication.context during startup find it.
        context = this
        // MMKVHelper reads its store as soon as it is touched
        MMKV.initialize(this)
        MMKVHelper.initChannel(this)
        // 首次启动时由开屏页在用户同意协议后初始化SDK
        if (MMKVHelper.isReadUserGuide) {
            MMKVHelper.initDeviceIds()
            GMAdHelper.initialize(this)
            SMHelper.init(this) {}
        }
    }
}
