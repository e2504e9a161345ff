/*
 * Hilt entry point in FragmentComponent that Hilt_VoucherBankDialogFragment casts its component to
 * in order to inject VoucherBankDialogFragment.
 */
package com.ym.bwwd.ui.user.money.voucher;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(
    topLevelClass = VoucherBankDialogFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface VoucherBankDialogFragment_GeneratedInjector {

  /**
   * Injects the dependencies
   */
  void injectVoucherBankDialogFragment(VoucherBankDialogFragment uncheckedFragment);
}
