/*
 * Shows the withdrawal records as a paged list that can be refreshed by pulling down and loads
 * more pages on its own. initData loads page 1. A refresh resets to page 1 and replaces the list,
 * while load-more requests the next page and appends it. Each page comes from BillViewModel as
 * observed data. A page with fewer than 20 items ends load-more.
 */
package com.ym.bwwd.ui.user.money.bill

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.ym.bwwd.databinding.ActivityWithdrawRecordBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WithdrawRecordActivity : Hilt_WithdrawRecordActivity() {
    private val viewModel by viewModels<BillViewModel>()

    private val binding by ActivityViewBinding(ActivityWithdrawRecordBinding::class.java, this)
    private val adapter:WithdrawRecordAdapter by lazy { WithdrawRecordAdapter() }

    /**
     * Holds the page last requested. It starts at 1, and each refresh sets it back to 1.
     */
    private var pageIndex = 1

    override fun initData() {
        super.initData()
        loadData(true)
    }
    private fun loadData(refresh:Boolean){
        if (refresh){
            pageIndex=1
        }else{
            // The page number goes up before the request is made, so load-more always asks for the
            // page after the last one requested.
            pageIndex++
        }
        // Each call adds a new observer tied to this activity. A null result skips every update,
        // so the refresh or load-more indicator stays as it was.
        viewModel.getWithdrawRecords(pageIndex).observe(this){ list ->
            if (list != null) {
                if (refresh){
                    binding.refreshLayout.finishRefresh()
                    adapter.setList(list)
                }else{
                    adapter.loadMoreModule.loadMoreComplete()
                    if (list.isNotEmpty()){
                        adapter.addData(list)
                    }
                }
                // a page with fewer than 20 records is the last one
                if (list.isEmpty()|| list.size<20){
                    // Stops further load-more requests until the next refresh replaces the list.
                    adapter.loadMoreModule.loadMoreEnd(false)
                }
            }
        }

    }

    override fun initView() {
        super.initView()
        binding.refreshLayout.setOnRefreshListener {
            // Turns off the refresh layout's own load-more, so paging goes only through the
            // adapter's load-more module.
            binding.refreshLayout.setEnableLoadMore(false)
            loadData(true)
        }
        with(binding.recyclerView){
            layoutManager=LinearLayoutManager(this@WithdrawRecordActivity)
            val loadMoreModule = this@WithdrawRecordActivity.adapter.loadMoreModule
            loadMoreModule.isAutoLoadMore = true
            // Load-more does not start while the first page is too short to fill the screen.
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            loadMoreModule.setOnLoadMoreListener {
                loadData(false)
            }
            // The adapter is attached only after its load-more module is set up.
            adapter=this@WithdrawRecordActivity.adapter
        }
    }
    override fun setupImmersionBar() {
        super.setupImmersionBar()
        mImmersionBar.fitsSystemWindows(false).transparentStatusBar().statusBarDarkFont(true,0.2f).init()
        with(binding.toolbar){
            // The status bar is transparent and the layout does not fit system windows, so the
            // toolbar is pushed down by the status bar height.
            setPadding(0,getStatusBarHeight(),0,0)
            setNavigationOnClickListener {
                finish()
            }
        }

    }
}
