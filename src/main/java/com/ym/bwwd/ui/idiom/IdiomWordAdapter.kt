package com.ym.bwwd.ui.idiom

import android.animation.ValueAnimator
import com.ym.bwwd.R
import com.ym.bwwd.base.adapter.BaseBindingAdapter
import com.ym.bwwd.base.adapter.BaseBindingViewHolder
import com.ym.bwwd.databinding.ItemIdiomWordBinding
import com.ym.bwwd.kt.reset

/**
 * 成语用字
 */
class IdiomWordAdapter : BaseBindingAdapter<String, ItemIdiomWordBinding>(ItemIdiomWordBinding::inflate){

    // 当前选中的字
    var selectedWord: String = ""

    /**
     * Registers wordText as a child click view once, for every item this adapter binds.
     */
    init {
        addChildClickViewIds(R.id.wordText)
    }

    /**
     * Copies the animator's current value to both axes so the text scales evenly; for example, a
     * value of 1.05 sets scaleX and scaleY to 1.05.
     */
    private fun updateScale(binding: ItemIdiomWordBinding, animator: ValueAnimator){
        val scale = animator.animatedValue as Float
        binding.wordText.scaleX = scale
        binding.wordText.scaleY = scale
    }

    /**
     * Selection is plain string equality, so duplicate words in the list all pulse together.
     */
    override fun bindItem(binding: ItemIdiomWordBinding, position: Int, item: String) {
        // 设置文字
        binding.wordText.text = item
        // A rebound holder's earlier pulse stops first, whether or not the word is still selected.
        (binding.wordText.tag as? ValueAnimator).reset()

        // 是否是选中的字
        if (selectedWord == item){
            // 设置放大和缩小动画，动画保存在控件的 tag 中
            val animator = ValueAnimator.ofFloat(1F, 1.1F, 1F)
            animator.duration = 1000L
            // The 1 → 1.1 → 1 pulse repeats every 1000 ms until stopped through the tag.
            animator.repeatCount = ValueAnimator.INFINITE
            animator.addUpdateListener {
                updateScale(binding, it)
            }
            animator.start()
            // The animator is kept in the tag so a later bind or recycle of this view can find it.
            binding.wordText.tag = animator
        }else{
            // 重置缩放
            binding.wordText.scaleX = 1F
            // A reused view may still carry the scale an earlier pulse left, so it is set back
            // explicitly.
            binding.wordText.scaleY = 1F
        }
    }

    /**
     * Recycled views are returned to full scale so they do not come back enlarged.
     */
    override fun onViewRecycled(holder: BaseBindingViewHolder<ItemIdiomWordBinding>) {
        super.onViewRecycled(holder)
        val binding = holder.binding

        // 停止正在运行的动画
        if (binding.wordText.tag != null){
            // 重置动画
            (binding.wordText.tag as? ValueAnimator)?.reset()
        }

        // 缩放重置
        binding.wordText.scaleX = 1F
        binding.wordText.scaleY = 1F
    }
}
