/*
 * Entry point in the fragment component; Hilt_SharePosterDialogFragment casts its component to
 * this interface and calls injectSharePosterDialogFragment to inject the fragment's members.
 */
package com.ym.bwwd.ui.share;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(
    topLevelClass = SharePosterDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SharePosterDialogFragment_GeneratedInjector {
  void injectSharePosterDialogFragment(SharePosterDialogFragment sharePosterDialogFragment);
}
