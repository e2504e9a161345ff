/*
 * FragmentComponent entry point that Hilt_VoucherSurpriseDialogFragment uses to inject the
 * dependencies of VoucherSurpriseDialogFragment.
 */
package com.ym.bwwd.ui.user.money.voucher;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(
    topLevelClass = VoucherSurpriseDialogFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface VoucherSurpriseDialogFragment_GeneratedInjector {

  /**
   * Injects the dependencies
   */
  void injectVoucherSurpriseDialogFragment(VoucherSurpriseDialogFragment uncheckedFragment);
}
