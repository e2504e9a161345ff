/*
 * Shows the user's friends in a paged list with pull-to-refresh and automatic load-more at the
 * bottom. Both gestures go through loadFriends, which sets the page number, asks the view model
 * for that page and observes the result. A refresh replaces the adapter's list, and a load-more
 * appends to it. Any page with fewer than 20 items ends further loading.
 */
package com.ym.bwwd.ui.user.friend

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.ym.bwwd.databinding.ActivityMyFriendBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyFriendActivity : Hilt_MyFriendActivity() {
    /**
     * The page last requested. Refresh resets it to 1 and each load-more adds 1.
     */
    private var page = 1
    private val viewModel by viewModels<MyFriendViewModel>()
    private val adapter: FriendAdapter by lazy {
        FriendAdapter()
    }
    private val binding by ActivityViewBinding(ActivityMyFriendBinding::class.java, this)
    override fun setupImmersionBar() {
        super.setupImmersionBar()
        mImmersionBar
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .statusBarDarkFont(true, 0.2f)
            .init()
        // The status bar is transparent and the window does not fit system windows, so the toolbar
        // is pushed down by the status bar height.
        binding.toolbar.setPadding(0, getStatusBarHeight(), 0, 0)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun initView() {
        super.initView()
        binding.refreshLayout.let {
            it.setOnRefreshListener {
                // Turns off the refresh layout's own load-more, so paging runs only through the
                // adapter's load-more module.
                binding.refreshLayout.setEnableLoadMore(false)
                loadFriends(true)
            }
        }
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(this)
            adapter.let { adapter ->
                adapter.loadMoreModule.isAutoLoadMore = true
                // If the first page does not fill the screen, the list does not start loading
                // more.
                adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
                adapter.loadMoreModule.setOnLoadMoreListener {
                    loadFriends(false)
                }
            }
            it.adapter = adapter
        }
    }

    override fun initData() {
        super.initData()
        loadFriends(true)
    }

    private fun loadFriends(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        } else {
            // The page grows before the request and is not rolled back if the request fails.
            page++
        }
        // Each call makes a new LiveData and observes it for the activity's lifecycle.
        viewModel.fetchFriends(page).observe(this) {
            it?.let { list ->
                adapter.let { adapter ->
                    if (isRefresh) {
                        binding.refreshLayout.finishRefresh()
                        adapter.setList(list)
                    } else {
                        adapter.loadMoreModule.loadMoreComplete()
                        if (list.isNotEmpty()) {
                            adapter.addData(list)
                        }
                    }
                    // fewer than a full page (20 items) means there is nothing more to load
                    if (list.isEmpty() || list.size < 20) {
                        adapter.loadMoreModule.loadMoreEnd(false)
                    }
                }
            }
        }
    }
}
