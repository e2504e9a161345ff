/*
 * Dagger factory for AdViewModel's key: get() and the static provide() both return
 * KeyModule.provide(), passed through checkNotNullFromProvides, which throws if the value were
 * null.
 */
package com.ym.bwwd.ad;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AdViewModel_HiltModules.KeyModule.provide());
  }
}
