/*
 * Declares the Hilt entry point in the activity component that Hilt_ContactUsActivity casts its
 * component to in order to inject ContactUsActivity.
 */
package com.ym.bwwd.ui.user.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ContactUsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ContactUsActivity_GeneratedInjector {
  void injectContactUsActivity(ContactUsActivity activity);
}
