/*
 * Entry point on the fragment component whose single method fills an AnswerSuccessDialogFragment's
 * injected fields.
 */
package com.ym.bwwd.ui.idiom;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AnswerSuccessDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AnswerSuccessDialogFragment_GeneratedInjector {
  void injectAnswerSuccessDialogFragment(AnswerSuccessDialogFragment answerSuccessDialogFragment);
}
