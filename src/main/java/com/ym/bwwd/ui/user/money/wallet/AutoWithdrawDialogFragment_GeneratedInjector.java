/*
 * Declares the Hilt entry point in the fragment component through which
 * Hilt_AutoWithdrawDialogFragment casts its component and injects AutoWithdrawDialogFragment's
 * members in one call.
 */
package com.ym.bwwd.ui.user.money.wallet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AutoWithdrawDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AutoWithdrawDialogFragment_GeneratedInjector {
  void injectAutoWithdrawDialogFragment(AutoWithdrawDialogFragment fragment);
}
