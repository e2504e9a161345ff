/*
 * Binds share scenes to rows that show a name and an icon, and pulses the icon's scale when
 * isScale is set. The running animator is kept in the icon view's tag, so bindItem and
 * onViewRecycled can both find it and reset it. Each bind of a pulsing item starts a fresh
 * animator.
 */
package com.ym.bwwd.ui.share

import android.animation.ValueAnimator
import com.ym.bwwd.base.adapter.BaseBindingAdapter
import com.ym.bwwd.base.adapter.BaseBindingViewHolder
import com.ym.bwwd.databinding.ItemShareSceneBinding
import com.ym.bwwd.kt.reset

class ShareSceneAdapter :
    BaseBindingAdapter<ShareScene, ItemShareSceneBinding>(ItemShareSceneBinding::inflate) {


    /**
     * Applies the current animated value to both axes so the icon scales evenly.
     */
    private fun ValueAnimator.pulseScale(binding: ItemShareSceneBinding) {
        val scale = animatedValue as Float
        binding.iconImage.scaleX = scale
        binding.iconImage.scaleY = scale
    }

    override fun bindItem(
        binding: ItemShareSceneBinding,
        position: Int,
        item: ShareScene
    ) {

        // A rebound holder's earlier pulse stops first.
        (binding.iconImage.tag as? ValueAnimator).reset()
        binding.titleText.text = item.name
        binding.iconImage.setImageResource(item.resId)
        if (item.isScale) {
            // The scale runs 1.0 to 0.8 and back to 1.0 over 1000 ms, so at the midpoint the icon
            // is 80% of its size; it repeats until stopped.
            binding.iconImage.tag = ValueAnimator.ofFloat(1.0f, 0.8f, 1.0f).apply {
                duration = 1000L
                repeatCount = ValueAnimator.INFINITE

                addUpdateListener {
                    it.pulseScale(binding)
                }

                start()
            }
        }
    }

    override fun onViewRecycled(holder: BaseBindingViewHolder<ItemShareSceneBinding>) {
        super.onViewRecycled(holder)
        // Recycled rows stop their pulse; a tag that is not an animator is ignored.
        holder.binding.iconImage.tag?.let {
            (it as? ValueAnimator)?.reset()
        }
    }
}
