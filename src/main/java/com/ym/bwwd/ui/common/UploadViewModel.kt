/*
 * A view model that receives a SystemRepository by injection and adds no members beyond
 * BaseViewModel's.
 */
package com.ym.bwwd.ui.common

import com.ym.bwwd.base.BaseViewModel
import com.ym.bwwd.data.repository.SystemRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UploadViewModel @Inject constructor(private val systemRepository: SystemRepository) : BaseViewModel()
