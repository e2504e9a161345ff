/*
 * Shows a privacy-notice dialog that cannot be cancelled, so it closes only through its two
 * buttons. Rejecting dismisses it and runs the reject callback. Agreeing dismisses it, records in
 * MMKVHelper that the guide was read, then runs the continue callback. The body text names the app
 * three times, and the last paragraph holds two red links that open the user agreement or the
 * privacy policy in WebViewActivity through startWebView.
 */
package com.ym.bwwd.ui.splash

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.text.color
import androidx.core.text.inSpans
import androidx.core.text.toSpanned
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.ym.bwwd.R
import com.ym.bwwd.app.MMKVHelper
import com.ym.bwwd.base.BaseDialogFragment
import com.ym.bwwd.base.WebViewActivity
import com.ym.bwwd.data.http.HttpConstant
import com.ym.bwwd.databinding.DialogFragmentUserGuideBinding
import com.ym.bwwd.kt.getAppName
import java.io.Serializable

class UserGuideDialogFragment(
    private var rejectAndExit: () -> Unit = {},
    private var agreeAndContinue: () -> Unit = {}
) : BaseDialogFragment(R.layout.dialog_fragment_user_guide) {
    // Both flags are set at construction so back presses and outside taps do not close the dialog,
    // leaving the buttons as the only way out.
    init {
        options.isCancelable = false
        options.isCanceledOnTouchOutside = false
    }

    private val binding: DialogFragmentUserGuideBinding by FragmentViewBinding(
        DialogFragmentUserGuideBinding::class.java,
        this
    )

    // Leaves isReadUserGuide unset, so the guide is not recorded as read.
    private fun onRejectClick(view: View) {
        dismiss()
        rejectAndExit()
    }

    // The read flag is stored before agreeAndContinue runs, so code in that callback already sees
    // the guide as read.
    private fun onAgreeClick(view: View) {
        dismiss()
        MMKVHelper.isReadUserGuide = true
        agreeAndContinue()
    }

    override fun initListener() {
        super.initListener()
        // textTwo is the reject control and actionButton the agree control.
        binding.textTwo.setOnClickListener(::onRejectClick)
        binding.actionButton.setOnClickListener(::onAgreeClick)
    }

    override fun initView() {
        super.initView()
        // appName is looked up once and reused in every sentence and link label below.
        val appName = getAppName(requireContext())
        binding.textOne.text =
            "我们将依据《${appName}用户协议》及《${appName}隐私政策》来帮助您了解我们在收集、使用、存储和共享您个人信息的情况以及您享有的权利。\n" +
                    "\n" +
                    "在您使用${appName}功能时,我们将收集您的设备信息、操作日志、相机权限、相册权限、位置权限等信息。\n" +
                    "\n" +
                    "您可以在相关页面访问、修改、删除您的个人信息或管理您的授权。"

        val redColor = Color.parseColor("#FB5B58")
        val blackColor = Color.parseColor("#333333")

        // Segments are appended in reading order: black lead-in, red agreement link, black 和, red
        // privacy link, black closing text; each red part is both coloured and clickable.
        val spannable = SpannableStringBuilder()
        spannable.color(blackColor) { append("您可通过阅读完整的") }
        spannable.color(redColor) {
            inSpans(object : ClickableSpan() {
                // Turns off the default link underline, so links stand out by red colour alone.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    startWebView("用户协议", HttpConstant.userProtocol)
                }
            }) {
                append("《${appName}用户协议》")
            }
        }
        spannable.color(blackColor) { append("和") }
        spannable.color(redColor) {
            inSpans(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    startWebView("隐私政策", HttpConstant.privacyAgreement)
                }
            }) {
                append("《${appName}隐私政策》")
            }
        }
        spannable.color(blackColor) {
            append("来了解详情信息。")
        }
        binding.textThree.text = spannable.toSpanned()
        // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpan
        // onClick handlers.
        binding.textThree.movementMethod = LinkMovementMethod.getInstance()
    }

    // Opens WebViewActivity with the title and url passed as typed intent extras.
    private fun startWebView(title: String, url: String?) {
        // A null url matches no branch below and falls to else, so no url extra is added.
        val params = mutableListOf<Pair<String, Any?>>("title" to title, "url" to url)
        // If the fragment is detached, activity is null and nothing starts.
        activity?.let {
            val intent = Intent(it, WebViewActivity::class.java)
            for (pair in params) {
                val first = pair.first
                // Branch order matters: String is tested before CharSequence so text takes the
                // String overload, and arrays and lists go through the Serializable overload.
                when (val second = pair.second) {
                    is Int -> intent.putExtra(first, second)
                    is Byte -> intent.putExtra(first, second)
                    is Char -> intent.putExtra(first, second)
                    is Short -> intent.putExtra(first, second)
                    is Boolean -> intent.putExtra(first, second)
                    is Long -> intent.putExtra(first, second)
                    is Float -> intent.putExtra(first, second)
                    is Double -> intent.putExtra(first, second)
                    is String -> intent.putExtra(first, second)
                    is CharSequence -> intent.putExtra(first, second)
                    is Parcelable -> intent.putExtra(first, second)
                    is Array<*>, is ArrayList<*>, is Serializable -> intent.putExtra(first, second as Serializable)
                    is BooleanArray -> intent.putExtra(first, second)
                    is ByteArray -> intent.putExtra(first, second)
                    is ShortArray -> intent.putExtra(first, second)
                    is CharArray -> intent.putExtra(first, second)
                    is IntArray -> intent.putExtra(first, second)
                    is LongArray -> intent.putExtra(first, second)
                    is FloatArray -> intent.putExtra(first, second)
                    is DoubleArray -> intent.putExtra(first, second)
                    is Bundle -> intent.putExtra(first, second)
                    is Intent -> intent.putExtra(first, second)
                    else -> {}
                }
            }
            startActivity(intent)
        }
    }
}
