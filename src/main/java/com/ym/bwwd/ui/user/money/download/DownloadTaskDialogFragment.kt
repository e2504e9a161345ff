/*
 * Shows a dialog with a list of download tasks and a bonus progress bar that fills toward a
 * completion condition. The view model's info, task-reward and extra-reward streams all bind
 * through the same steps: store the current bonus, update the title and bar, and pulse the banner
 * when the bonus can be claimed. Tapping a task picks an action from its status and action code:
 * download and install, open a page, launch the installed app, or claim its reward. Finishing a
 * download observes the info stream again and then installs the APK.
 */
package com.ym.bwwd.ui.user.money.download

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Paint
import android.widget.RelativeLayout
import androidx.core.text.buildSpannedString
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.ym.bwwd.app.SoundPoolHelper
import com.ym.bwwd.base.WebViewActivity
import com.ym.bwwd.data.model.DownloadTask
import com.ym.bwwd.data.model.DownloadTaskBonus
import com.ym.bwwd.data.model.DownloadTaskInfo
import com.ym.bwwd.databinding.DialogFragmentDownloadTaskBinding
import com.ym.bwwd.kt.installApk
import com.ym.bwwd.kt.reset
import com.ym.bwwd.kt.singleClick
import com.ym.bwwd.kt.startLaunchActivity
import com.ym.bwwd.kt.startUrlActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DownloadTaskDialogFragment : Hilt_DownloadTaskDialogFragment() {
    private val adapter by lazy { DownloadTaskAdapter() }
    private val viewModel: DownloadTaskViewModel by viewModels()
    private val binding: DialogFragmentDownloadTaskBinding by FragmentViewBinding(DialogFragmentDownloadTaskBinding::class.java, this)

    /**
     * Last bonus bound from any stream; claimBonus reads it and does nothing while it is still
     * null.
     */
    private var bonus: DownloadTaskBonus? = null
    /**
     * Running banner pulse, if any; it is handed to reset before a new pulse starts, whenever the
     * bonus is not claimable, and on destroy.
     */
    private var pulseAnimator: ValueAnimator? = null

    override fun createContentView(): RelativeLayout {
        return binding.root
    }

    /**
     * Each call adds another observer with this fragment as owner, so every download that finishes
     * adds one more; null emissions are skipped.
     */
    private fun observeTaskInfo() {
        viewModel.observeInfo().observe(this) {
            if (it == null) return@observe
            bindTaskInfo(it)
        }
    }

    private fun loadExtraReward(bonusId: Int) {
        // The extra-reward response carries its own bonus, which is bound like the bonus part of
        // bindTaskInfo but leaves the task list unchanged.
        viewModel.observeExtraReward(bonusId).observe(this){
            if (it == null) return@observe
            this.bonus = it.bonus
            binding.titleView.text = it.bonus.tmb_cond.toString()
            binding.progressBar.max = it.bonus.tmb_cond
            // Progress is capped at the condition, so 7 completed against a condition of 5 shows a
            // full bar of 5 out of 5.
            binding.progressBar.progress = minOf(it.bonus.completed, it.bonus.tmb_cond)
            if (it.bonus.receive == 1) startPulseAnimation () else pulseAnimator.reset()
        }
    }

    private fun loadTaskReward(taskId: Int) {
        viewModel.observeReward(taskId).observe(this) {
            if (it == null) return@observe
            bindTaskInfo(it.task)
        }
    }

    private fun claimBonus() {
        val bonus = bonus ?: return
        // A receive value of 0 shows a hint, 1 requests the extra reward for tmb_id, and any other
        // value does nothing.
        when (bonus.receive) {
            0 -> showToast("未达成领取条件，去完成下载任务吧。")
            1 -> loadExtraReward(bonus.tmb_id)
        }
    }

    private fun bindTaskInfo(info: DownloadTaskInfo) {
        this.bonus = info.bonus
        binding.titleView.text = info.bonus.tmb_cond.toString()
        binding.progressBar.max = info.bonus.tmb_cond
        binding.progressBar.progress = minOf(info.bonus.completed, info.bonus.tmb_cond)
        // Receive 1 marks the bonus as claimable, which starts the banner pulse; any other value
        // hands the current pulse to reset.
        if (info.bonus.receive == 1) startPulseAnimation () else pulseAnimator.reset()
        adapter.setList(info.task)
    }

    private fun startDownload(downloadTask: DownloadTask) {
        // The callback gets the downloaded APK path when the progress dialog finishes; task info
        // is observed again before the installer is started.
        DownloadTaskProgressDialogFragment(downloadTask) { apkPath ->
            observeTaskInfo()
            installApk(requireContext(), apkPath)
        }.show(childFragmentManager, "downloadTaskProgress")
    }

    private fun startPulseAnimation() {
        // An earlier pulse stops before the new one starts.
        pulseAnimator.reset()
        // 创建缩放动画
        pulseAnimator = ValueAnimator.ofFloat(1f, 1.1f, 1f).apply {
            duration = 1000 // 1秒完成一次缩放
            repeatCount = ValueAnimator.INFINITE // 无限循环
            addUpdateListener { animation ->
                val scale = animation.animatedValue as Float
                binding.bannerImage.scaleX = scale
                binding.bannerImage.scaleY = scale
            }
            start()
        }
    }

    override fun initListener() {
        super.initListener()
        observeTaskInfo()
        // A network error or a message shows a toast; reLogin and unknown types do nothing here.
        viewModel.state().observe(this) { it ->
            if (it == null) return@observe
            when (it.type) {
                "networkError" -> showToast("网络连接已断开")
                "message" -> showToast(it.message)
                "reLogin" -> {}
            }
        }
    }

    override fun initData() {
        super.initData()
        binding.iconView.setOnClickListener {
            dismiss()
        }
        binding.statusView.setOnClickListener {
            singleClick {
                activity?.let {
                    startActivity(Intent(it, DownloadTaskRecordActivity::class.java))
                }
            }
        }
        binding.bannerImage.setOnClickListener {
            singleClick {
                claimBonus()
            }
        }
        binding.taskList.layoutManager = LinearLayoutManager(requireContext())
        adapter.setOnItemChildClickListener { quickAdapter, _, position ->
            singleClick {
                val task = quickAdapter.getItem(position) as? DownloadTask ?: return@singleClick
                // Status 0 dispatches on tm_act: 1 downloads, 2 opens tm_par in the web view
                // titled tm_title, 3 opens tm_par through startUrlActivity, and 4 copies tm_share
                // to the clipboard, then downloads; other codes do nothing.
                when(task.mtm_status) {
                    0 -> {
                        when (task.tm_act) {
                            1 -> startDownload(task)
                            2 -> activity?.let {
                                val intent = Intent(it, WebViewActivity::class.java)
                                intent.putExtra("title", task.tm_title)
                                intent.putExtra("url", task.tm_par)
                                startActivity(intent)
                            }

                            3 -> startUrlActivity(requireContext(), task.tm_par)
                            4 -> {
                                copyPrimaryClip(task.tm_share)
                                startDownload(task)
                            }
                        }
                    }

                    1 -> {
                        // Falls back to downloading when the app for the task's package cannot be
                        // launched.
                        if (!requireContext().startLaunchActivity(task.getAppPackage())) startDownload(task)
                    }

                    // Status 2 requests the task reward; its response rebinds the whole task info,
                    // including the list.
                    2 -> loadTaskReward(task.tm_id)
                }
            }
        }
        binding.taskList.adapter = adapter
    }

    override fun initView() {
        super.initView()
        // Assigning the flags replaces every existing paint flag with underline only.
        binding.statusView.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.actionButton.text = buildSpannedString {
            append("1.每下载一个应用并完成任务可获得奖励").append('\n')
            append("2.下载应用后为新用户才能绑定成功").append('\n')
            append("3.完成多个任务可获得额外奖励")
        }
        SoundPoolHelper.play("openDialog")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pulse repeats without end, so it is handed to reset when the fragment is destroyed.
        pulseAnimator.reset()
    }
}
