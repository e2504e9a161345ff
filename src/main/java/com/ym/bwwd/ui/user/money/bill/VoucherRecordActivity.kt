/*
 * Shows the user's voucher records in a paged list with pull-to-refresh and automatic load-more.
 * Both triggers go through loadData, which sets pageIndex, asks BillViewModel for that page and
 * observes the LiveData it returns. A refresh replaces the adapter's list and a load-more appends
 * to it. initData starts the screen with a refresh of page 1.
 */
package com.ym.bwwd.ui.user.money.bill

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.ym.bwwd.databinding.ActivityVoucherRecordBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VoucherRecordActivity : Hilt_VoucherRecordActivity() {

    private val viewModel: BillViewModel by viewModels()
    private var pageIndex = 1
    private val adapter: VoucherRecordAdapter by lazy {
        VoucherRecordAdapter()
    }

    private val binding: ActivityVoucherRecordBinding by ActivityViewBinding(ActivityVoucherRecordBinding::class.java, this)

    override fun setupImmersionBar() {
        super.setupImmersionBar()
        mImmersionBar.fitsSystemWindows(false).transparentStatusBar().statusBarDarkFont(true, 0.2f).init()
        binding.toolbar.setPadding(0, getStatusBarHeight(), 0, 0)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun initView() {
        super.initView()
        binding.refreshLayout.apply {
            setOnRefreshListener {
                setEnableLoadMore(false)
                loadData(refresh = true)
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.apply {
            loadMoreModule.apply {
                isAutoLoadMore = true
                // If the first page doesn't fill the screen, load-more is not triggered on its
                // own.
                isEnableLoadMoreIfNotFullPage = false
                setOnLoadMoreListener {
                    loadData(refresh = false)
                }
            }
        }
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        super.initData()
        loadData(refresh = true)
    }

    private fun loadData(refresh: Boolean) {
        // The page number changes before the request is made. For example, after pages 1 and 2 a
        // load-more asks for page 3, and a refresh goes back to 1.
        if (refresh) pageIndex = 1
        else pageIndex++
        viewModel.getVoucherRecords(pageIndex).observe(this@VoucherRecordActivity) {
            it?.let {
                if (refresh) {
                    binding.refreshLayout.finishRefresh()
                    adapter.setList(it)
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                    if (it.isNotEmpty()) {
                        adapter.addData(it)
                    }
                }
                // A page with fewer than 20 records is the last one
                if (it.isEmpty() || it.size < 20)
                    // A page of 12 records ends paging, and so does the empty list sent on error,
                    // while a full page of 20 keeps load-more on. The false argument leaves the
                    // end footer visible.
                    adapter.loadMoreModule.loadMoreEnd(false)
            }
        }
    }

}
