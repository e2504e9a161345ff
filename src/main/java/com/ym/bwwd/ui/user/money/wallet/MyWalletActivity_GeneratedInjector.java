/*
 * Declares the Hilt entry point in the activity component that Hilt_MyWalletActivity casts its
 * component to in order to inject MyWalletActivity.
 */
package com.ym.bwwd.ui.user.money.wallet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyWalletActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MyWalletActivity_GeneratedInjector {
  void injectMyWalletActivity(MyWalletActivity activity);
}
