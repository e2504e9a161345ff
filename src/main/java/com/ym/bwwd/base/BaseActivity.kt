/*
 * Provides the shared base for activities: onCreate styles the status bar and then runs the
 * subclass hooks for listeners, views and data, in that order. While the activity is resumed, a
 * NetworkObserver reports connectivity, which is written to the shared MMKVHelper.isOnline flag
 * and then dispatched to onOnline or onOffline. Storage permission requests go through
 * requestStoragePermission, which stores the caller's callback, may show an explanation dialog,
 * and starts the launcher, whose callbacks dismiss that dialog and report the outcome. Loading,
 * toast and re-login helpers are also shared here.
 */
package com.ym.bwwd.base

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dylanc.longan.activityresult.registerForRequestPermissionResult
import com.dylanc.longan.finishAllActivities
import com.gyf.immersionbar.ImmersionBar
import com.quarevo.modular.eventbus.generated.events.EventDefineOfNetWorkEvents
import com.ym.bwwd.R
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.kt.NetworkObserver
import com.ym.bwwd.kt.getClipboardManager
import com.ym.bwwd.kt.isGranted
import com.ym.bwwd.kt.toast
import com.ym.bwwd.ui.common.CommonNoticeDialogFragment
import com.ym.bwwd.ui.common.LoadingDialogFragment
import com.ym.bwwd.ui.common.PermissionExplainDialogFragment
import com.ym.bwwd.ui.splash.SplashActivity

abstract class BaseActivity : AppCompatActivity(), NetworkObserver.NetworkListener {
    lateinit var mImmersionBar: ImmersionBar
    private val clipboardManager by lazy { getClipboardManager(this) }
    /**
     * From Android Q upward the read permission is requested, below it the write permission.
     */
    private val mStoragePermission by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Manifest.permission.READ_EXTERNAL_STORAGE
        } else {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
    }
    /**
     * Holds the callback from the latest requestStoragePermission call; each call replaces it, so
     * only the most recent caller gets the result, and before any call it does nothing.
     */
    private var permissionResultCallback: (Boolean) -> Unit = {}

    // Callbacks in order: granted, denied with the app settings route, denied.
    private val permissionLauncher = registerForRequestPermissionResult(
        {
            dismissPermissionExplain()
            permissionResultCallback(true)
        },
        {
            dismissPermissionExplain()
            // On this route, cancel reports false, while confirm opens the app's settings screen
            // and does not call the stored callback.
            CommonNoticeDialogFragment(
                title = "开启存储权限",
                message = "你还没有开启存储权限，开启后用于发布、接单、分享、上传、下载图片等场景中，读取和写入相册、文件内容。",
                cancel = "以后再说",
                confirm = "去开启",
                onCancelClickListener = {
                    permissionResultCallback(false)
                },
                onConfirmClickListener = {
                    this@registerForRequestPermissionResult.launchAppSettings()
                }
            ).show(supportFragmentManager, "permissionNotice")
        },
        {
            dismissPermissionExplain()
            permissionResultCallback(false)
        }
    )
    private var permissionExplainDialog: PermissionExplainDialogFragment? = null
    private var loadingDialog: LoadingDialogFragment? = null
    private var networkObserver: NetworkObserver? = null

    /**
     * mImmersionBar is lateinit and only assigned in setupImmersionBar, so an override that skips
     * the assignment makes any later read of it throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupImmersionBar()
        initListener()
        initView()
        initData()
    }

    override fun onResume() {
        // A new observer is made on every resume and shut down on pause, so connectivity changes
        // are only handled while the activity is in the foreground.
        networkObserver = NetworkObserver(this, this)
        super.onResume()
    }

    override fun onPause() {
        networkObserver?.shutdown()
        super.onPause()
    }

    open fun setupImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.fitsSystemWindows(true).transparentStatusBar()
            .statusBarColor(R.color.black)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    override fun onConnectivityChange(isOnline: Boolean) {
        // Acts only when the value differs from the shared flag; for example, if the flag already
        // holds true and true is reported, no event is posted and no hook runs.
        if (MMKVHelper.isOnline != isOnline) {
            MMKVHelper.isOnline = isOnline
            EventDefineOfNetWorkEvents.onlineChange().post(null)
            dispatchNetworkState()
        }
    }

    open fun initListener() {
    }

    open fun initView() {
    }

    open fun initData() {
    }

    open fun showLoading(loadingMessage: String) {
        // The previous dialog is dismissed before the reference is replaced, so at most one
        // tracked loading dialog is open.
        loadingDialog?.dismiss()
        loadingDialog = LoadingDialogFragment(loadingMessage)
        loadingDialog?.show(supportFragmentManager, "activityLoading")
    }

    open fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    open fun showToast(message: String) {
        // Empty messages and this one specific literal produce no toast.
        if (message.isNotEmpty() && "没有数据" != message) {
            message.toast()
        }
    }

    open fun logout() {
        // Stored login state is cleared before the user is asked to log in again.
        MMKVHelper.logout()
        showReLoginDialog()
    }

    fun getStoragePermission() = mStoragePermission

    fun showReLoginDialog() {
        // Cancel finishes every activity, while confirm starts SplashActivity in a new task and
        // finishes this one.
        CommonNoticeDialogFragment(
            title = "重新登录提示",
            message = "登录已过期,请重新登录",
            cancel = "退出应用",
            confirm = "重新登录",
            onCancelClickListener = {
                finishAllActivities()
            },
            onConfirmClickListener = {
                val intent = Intent(this, SplashActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finish()
            }
        ).show(supportFragmentManager, "logout")
    }

    fun getStatusBarHeight(): Int {
        return ImmersionBar.getStatusBarHeight(this)
    }

    fun showPermissionExplain(permission: String) {
        dismissPermissionExplain()
        permissionExplainDialog = PermissionExplainDialogFragment(permission)
        permissionExplainDialog?.show(supportFragmentManager, "permissionExplain")
    }

    fun dismissPermissionExplain() {
        permissionExplainDialog?.dismiss()
    }

    fun requestStoragePermission(result: (Boolean) -> Unit) {
        // If the permission is already granted, the callback gets true at once and no dialog or
        // request is shown.
        if (isGranted(this, getStoragePermission())) {
            result(true)
        } else {
            permissionResultCallback = result
            // The explanation dialog is shown only once.
            if (MMKVHelper.lastStoragePermissionTime == 0) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || shouldShowRequestPermissionRationale(
                        getStoragePermission()
                    )
                ) {
                    MMKVHelper.setLastStoragePermissionTime(1)
                    showPermissionExplain(getStoragePermission())
                }
            }
            // The system request starts whether or not the explanation was shown; each launcher
            // callback dismisses the explanation.
            permissionLauncher.launch(getStoragePermission())
        }
    }

    /**
     * Reads the stored flag rather than a fresh reading, so it replays the last recorded state
     * whenever it is called.
     */
    fun dispatchNetworkState() {
        if (MMKVHelper.isOnline) {
            onOnline()
        } else {
            onOffline()
        }
    }

    open fun onOnline() {
    }

    open fun onOffline() {
    }
}
