/*
 * Shows the user's download task records as a vertical list that follows the view model's data.
 * initView draws the content under a transparent status bar with dark icons, initData subscribes
 * to the records, and initListener attaches the layout manager and the shared adapter.
 */
package com.ym.bwwd.ui.user.money.download

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.ym.bwwd.base.BaseActivity
import com.ym.bwwd.databinding.ActivityDownloadTaskRecordBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DownloadTaskRecordActivity : Hilt_DownloadTaskRecordActivity() {
    private val binding by ActivityViewBinding(ActivityDownloadTaskRecordBinding::class.java, this)
    /**
     * Lazy creation gives the observer and the RecyclerView one shared instance, whichever of them
     * touches it first.
     */
    private val adapter by lazy { DownloadTaskRecordAdapter() }
    private val viewModel: DownloadTaskViewModel by viewModels()

    override fun initView() {
        super.initView()
        mImmersionBar.fitsSystemWindows(false).transparentStatusBar().statusBarDarkFont(true, 0.2f).init()
        binding.toolbar.apply {
            // Because fitsSystemWindows is false, the toolbar would sit under the status bar
            // without this top padding equal to its height.
            setPadding(0,getStatusBarHeight(),0,0)
            setNavigationOnClickListener { finish() }
        }
    }

    override fun initData() {
        super.initData()
        observeRecords()
    }
    private fun observeRecords() {
        // The subscription follows this activity's lifecycle, and a null list is skipped, so the
        // rows already shown stay.
        viewModel.observeRecords().observe(this){ list ->
            list?.let { adapter.setList(list) }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@DownloadTaskRecordActivity)
            adapter = this@DownloadTaskRecordActivity.adapter
        }
    }

}
