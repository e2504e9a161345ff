/*
 * Exposes KeyModule.provide as a Dagger Factory of String so the view-model key can be supplied to
 * the key set.
 */
package com.ym.bwwd.ui.user.money.wallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoWithdrawViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method ever returns null, because a provides
    // method here may not yield null.
    return Preconditions.checkNotNullFromProvides(AutoWithdrawViewModel_HiltModules.KeyModule.provide());
  }
}
