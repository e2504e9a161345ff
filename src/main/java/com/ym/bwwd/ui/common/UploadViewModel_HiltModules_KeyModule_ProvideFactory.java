/*
 * Factory form of KeyModule.provide. Both get and provide return the view model's key string and
 * check it for null, because a provided value may not be null.
 */
package com.ym.bwwd.ui.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UploadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UploadViewModel_HiltModules.KeyModule.provide());
  }
}
