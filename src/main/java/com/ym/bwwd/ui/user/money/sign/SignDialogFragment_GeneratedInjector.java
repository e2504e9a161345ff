/*
 * Entry point in the fragment component through which Hilt_SignDialogFragment casts its component
 * and injects the fragment's dependencies.
 */
package com.ym.bwwd.ui.user.money.sign;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(
    topLevelClass = SignDialogFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SignDialogFragment_GeneratedInjector {

  /**
   * Injects the dependencies
   */
  void injectSignDialogFragment(SignDialogFragment uncheckedFragment);
}
