/*
 * Supplies the key module's view model name as a Dagger factory; checkNotNullFromProvides makes a
 * null from that provides method fail at once instead of entering the set.
 */
package com.ym.bwwd.ui.idiom;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IdiomViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(IdiomViewModel_HiltModules.KeyModule.provide());
  }
}
