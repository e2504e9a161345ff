/*
 * Keeps a row's ViewBinding and gives its root to BaseViewHolder.
 */
package com.ym.bwwd.base.adapter

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BaseBindingViewHolder<VB : ViewBinding>(val binding: VB) : BaseViewHolder(binding.root)
