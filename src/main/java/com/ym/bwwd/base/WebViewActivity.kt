/*
 * Shows a page in a WebView: initView sets the title and back arrow and enables JavaScript,
 * initData loads the url extra, and Back walks the page history before closing.
 */
package com.ym.bwwd.base

import android.webkit.WebViewClient
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.ym.bwwd.databinding.ActivityWebViewBinding

/**
 * 网页页面，extras: "title" 标题，"url" 地址
 */
class WebViewActivity : BaseActivity() {
    private val binding: ActivityWebViewBinding by ActivityViewBinding(ActivityWebViewBinding::class.java, this)

    override fun initView() {
        super.initView()
        binding.toolbar.title = intent.getStringExtra("title") ?: ""
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps clicked links loading inside this WebView.
        binding.webView.webViewClient = WebViewClient()
    }

    override fun initData() {
        super.initData()
        // With no url extra the page stays blank.
        intent.getStringExtra("url")?.let { binding.webView.loadUrl(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }
}
