/*
 * Hilt entry point installed in the activity component; its single method injects the fields of a
 * DownloadTaskRecordActivity.
 */
package com.ym.bwwd.ui.user.money.download;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DownloadTaskRecordActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DownloadTaskRecordActivity_GeneratedInjector {
  /**
   * Reached through Hilt_DownloadTaskRecordActivity.inject(), once the activity's context is
   * available and at most once per activity.
   */
  void injectDownloadTaskRecordActivity(DownloadTaskRecordActivity downloadTaskRecordActivity);
}
