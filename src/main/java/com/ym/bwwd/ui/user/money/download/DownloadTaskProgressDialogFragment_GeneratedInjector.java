/*
 * Hilt entry point installed in the fragment component; its one method fills the injected fields
 * of a DownloadTaskProgressDialogFragment.
 */
package com.ym.bwwd.ui.user.money.download;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DownloadTaskProgressDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DownloadTaskProgressDialogFragment_GeneratedInjector {
  /**
   * Invoked by Hilt_DownloadTaskProgressDialogFragment.inject(), whose injected flag limits it to
   * one call per fragment.
   */
  void injectDownloadTaskProgressDialogFragment(DownloadTaskProgressDialogFragment downloadTaskProgressDialogFragment);
}
