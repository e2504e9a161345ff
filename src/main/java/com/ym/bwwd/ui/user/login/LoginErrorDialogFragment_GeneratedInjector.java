/*
 * Fragment-component entry point that injects the members of a LoginErrorDialogFragment; its base
 * class calls it.
 */
package com.ym.bwwd.ui.user.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginErrorDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginErrorDialogFragment_GeneratedInjector {
  void injectLoginErrorDialogFragment(LoginErrorDialogFragment loginErrorDialogFragment);
}
