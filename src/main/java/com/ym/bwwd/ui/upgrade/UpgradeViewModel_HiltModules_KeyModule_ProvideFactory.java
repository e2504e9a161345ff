/*
 * Wraps KeyModule.provide() as a Factory of String so the class-name key can reach the key set;
 * get() and the static provide() return the same value.
 */
package com.ym.bwwd.ui.upgrade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpgradeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // The null check cannot fail here because the module returns a string literal.
    return Preconditions.checkNotNullFromProvides(UpgradeViewModel_HiltModules.KeyModule.provide());
  }
}
