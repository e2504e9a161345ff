/*
 * A fragment base that calls the overridable onDataReady hook right after the base content setup.
 */
package com.ym.bwwd.base

/**
 * 数据加载流程封装
 */
abstract class BaseVMFragment : BaseFragment() {

    override fun onContentReady() {
        super.onContentReady()
        onDataReady()
    }

    /**
     * 子标类别实现
     * 请求数据或者初始化数据
     */
     open fun onDataReady() {

    }

}
