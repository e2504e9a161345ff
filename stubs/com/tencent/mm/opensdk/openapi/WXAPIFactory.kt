// Stand-in of the WeChat open SDK (not usable here): a sign-in service that plays the WeChat app's part.
package com.tencent.mm.opensdk.openapi

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.util.UUID

object WXAPIFactory {
    fun createWXAPI(context: Context, appId: String, checkSignature: Boolean): IWXAPI =
        StandInWXAPI(context.applicationContext, appId)
}

/**
 * The client counts as installed. A SendAuth request is approved at once: the app's
 * <package>.wxapi.WXEntryActivity is opened with the answer, as the WeChat app does. The code is
 * "<account>.<nonce>": the account (one per app id on this device) names the WeChat user, the
 * nonce makes each code single-use.
 */
private class StandInWXAPI(private val context: Context, private var appId: String) : IWXAPI {
    private var registered = false

    override fun registerApp(appId: String): Boolean {
        this.appId = appId
        registered = true
        return true
    }

    override fun isWXAppInstalled() = true

    override fun sendReq(req: BaseReq): Boolean {
        if (!registered || req !is SendAuth.Req) return false
        val prefs = context.getSharedPreferences("wechat_stand_in", Context.MODE_PRIVATE)
        val account = prefs.getString(appId, null) ?: newToken().also { prefs.edit().putString(appId, it).apply() }
        val intent = Intent()
            .setComponent(ComponentName(context.packageName, context.packageName + ".wxapi.WXEntryActivity"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(EXTRA_TYPE, req.type)
            .putExtra(EXTRA_CODE, account + "." + newToken())
        context.startActivity(intent)
        return true
    }

    override fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler?): Boolean {
        if (intent?.getIntExtra(EXTRA_TYPE, 0) != SendAuth.TYPE || handler == null) return false
        handler.onResp(SendAuth.Resp().apply {
            errCode = BaseResp.ErrCode.ERR_OK
            code = intent.getStringExtra(EXTRA_CODE)
        })
        return true
    }

    private fun newToken() = UUID.randomUUID().toString().replace("-", "")

    private companion object {
        const val EXTRA_TYPE = "_wxapi_command_type"
        const val EXTRA_CODE = "_wxapi_sendauth_resp_code"
    }
}
