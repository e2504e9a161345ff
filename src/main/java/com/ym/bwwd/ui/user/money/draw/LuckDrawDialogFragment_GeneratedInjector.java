/*
 * Hilt entry point installed in the fragment component; its single method injects the fields of a
 * LuckDrawDialogFragment.
 */
package com.ym.bwwd.ui.user.money.draw;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LuckDrawDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LuckDrawDialogFragment_GeneratedInjector {
  /**
   * Called by Hilt_LuckDrawDialogFragment.inject(), whose injected flag limits it to one call per
   * fragment.
   */
  void injectLuckDrawDialogFragment(LuckDrawDialogFragment luckDrawDialogFragment);
}
