/*
 * Activity-component entry point that fills the injected members of a WithdrawRecordActivity,
 * called from its base class's inject.
 */
package com.ym.bwwd.ui.user.money.bill;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WithdrawRecordActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WithdrawRecordActivity_GeneratedInjector {
  void injectWithdrawRecordActivity(WithdrawRecordActivity withdrawRecordActivity);
}
