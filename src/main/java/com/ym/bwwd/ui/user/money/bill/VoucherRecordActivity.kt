package com.ym.bwwd.ui.user.money.bill

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.ym.bwwd.base.BaseActivity
import com.ym.bwwd.databinding.ActivityVoucherRecordBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VoucherRecordActivity : BaseActivity() {

    private val viewModel: BillViewModel by viewModels()
    private var pageIndex = 1
    private val adapter: VoucherRecordAdapter by lazy {
        VoucherRecordAdapter()
    }

    private val binding: ActivityVoucherRecordBinding by ActivityViewBinding(ActivityVoucherRecordBinding::class.java, this)

    override fun initToolbar() {
        super.initToolbar()
        systemBars().j(false).i0().f0(true, 0.2f).D()
        binding.toolbar.setPadding(0, statusBarHeight, 0, 0)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun initViews() {
        super.initViews()
        binding.refreshLayout.apply {
            A {
                y(false)
                loadData(refresh = true)
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.apply {
            loadMoreModule.apply {
                u(true)
                w(false)
                x {
                    loadData(refresh = false)
                }
            }
        }
        binding.recyclerView.adapter = adapter
    }

    /**
     * The first load is a refresh, so it always starts from page 1.
     */
    override fun onFirstLoad() {
        super.onFirstLoad()
        loadData(refresh = true)
    }

    private fun loadData(refresh: Boolean) {
        // Pages are 1-based. A refresh restarts at page 1, and each load-more raises the index
        // before requesting, so later calls fetch pages 2, 3 and so on.
        if (refresh) pageIndex = 1
        else pageIndex++
        viewModel.getVoucherRecords(pageIndex).observe(this@VoucherRecordActivity) {
            it?.let {
                // A refresh hands the whole list to the adapter. A load-more appends only a
                // non-empty page.
                if (refresh) {
                    binding.refreshLayout.n()
                    adapter.Z(it)
                } else {
                    adapter.loadMoreModule.q()
                    if (it.isNotEmpty()) {
                        adapter.addData(it)
                    }
                }
                // A page with fewer than 20 records is the last one
                if (it.isEmpty() || it.size < 20)
                    adapter.loadMoreModule.r(false)
            }
        }
    }

}
