/*
 * Entry point in the fragment component that fills the injected members of a
 * JoinOfficialQQGroupDialogFragment; the base class casts the component to it.
 */
package com.ym.bwwd.ui.user.info;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = JoinOfficialQQGroupDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface JoinOfficialQQGroupDialogFragment_GeneratedInjector {
  void injectJoinOfficialQQGroupDialogFragment(JoinOfficialQQGroupDialogFragment joinOfficialQQGroupDialogFragment);
}
