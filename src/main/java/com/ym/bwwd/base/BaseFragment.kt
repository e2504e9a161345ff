/*
 * Base fragment that calls the onContentReady hook right after the superclass's onViewCreated, so
 * subclasses can fill the new view.
 */
package com.ym.bwwd.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onContentReady()
    }

    /**
     * 视图创建完成后调用
     */
    open fun onContentReady() {
    }
}
