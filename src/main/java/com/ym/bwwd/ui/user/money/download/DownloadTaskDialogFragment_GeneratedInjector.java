/*
 * Hilt entry point installed in the fragment component; its single method injects the fields of a
 * DownloadTaskDialogFragment.
 */
package com.ym.bwwd.ui.user.money.download;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DownloadTaskDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DownloadTaskDialogFragment_GeneratedInjector {
  /**
   * Called only from Hilt_DownloadTaskDialogFragment.inject(), which lets it run at most once per
   * fragment instance.
   */
  void injectDownloadTaskDialogFragment(DownloadTaskDialogFragment downloadTaskDialogFragment);
}
