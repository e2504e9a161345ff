/*
 * Wraps KeyModule.provide in a Factory so that Dagger can supply the ShareViewModel key string.
 */
package com.ym.bwwd.ui.share;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShareViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null instead of letting a
    // null key through.
    return Preconditions.checkNotNullFromProvides(ShareViewModel_HiltModules.KeyModule.provide());
  }
}
