/*
 * Activity-component entry point that injects the members of a VoucherRecordActivity; the base
 * class casts the component to it.
 */
package com.ym.bwwd.ui.user.money.bill;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VoucherRecordActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface VoucherRecordActivity_GeneratedInjector {
  void injectVoucherRecordActivity(VoucherRecordActivity voucherRecordActivity);
}
