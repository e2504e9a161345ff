/*
 * Adapter on BaseQuickAdapter that builds rows from a ViewBinding inflate function, passing 0 as
 * the layout id, and gives subclasses the binding, data index and item.
 */
package com.ym.bwwd.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 基于 ViewBinding 的列表适配器，子类只需实现 bindItem
 */
abstract class BaseBindingAdapter<T, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BaseQuickAdapter<T, BaseBindingViewHolder<VB>>(0) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<VB> =
        BaseBindingViewHolder(inflate(LayoutInflater.from(parent.context), parent, false))

    override fun convert(holder: BaseBindingViewHolder<VB>, item: T) {
        // Header rows are subtracted: with one header, layoutPosition 3 becomes data index 2.
        bindItem(holder.binding, holder.layoutPosition - headerLayoutCount, item)
    }

    abstract fun bindItem(binding: VB, position: Int, item: T)
}
