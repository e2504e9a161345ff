/*
 * Receives the WeChat SDK's callbacks: each incoming intent, first or new, is handed to the API
 * with this page as handler, and the page finishes after any request or response. A sign-in
 * response posts its code on success and an empty string otherwise.
 */
package com.ym.bwwd.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.quarevo.modular.eventbus.generated.events.EventDefineOfWeChatEvents
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.ym.bwwd.app.BaseApplication

/**
 * 微信回调页：把授权结果交给开屏页，授权失败或取消时交回空code
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleWxIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the intent just handled.
        setIntent(intent)
        handleWxIntent(intent)
    }

    private fun handleWxIntent(intent: Intent) {
        BaseApplication.withWxApi({ it.handleIntent(intent, this) }, { finish() })
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp) {
            // Any errCode other than ERR_OK, such as -2 when the user cancels, posts an empty
            // string.
            EventDefineOfWeChatEvents.authRespCode().post(if (resp.errCode == BaseResp.ErrCode.ERR_OK) resp.code else "")
        }
        finish()
    }
}
