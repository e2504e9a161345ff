/*
 * Dagger factory that hands out the DownloadTaskViewModel key string produced by KeyModule.
 */
package com.ym.bwwd.ui.user.money.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadTaskViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if provide() returns null. The constant
    // string returned there is never null.
    return Preconditions.checkNotNullFromProvides(DownloadTaskViewModel_HiltModules.KeyModule.provide());
  }
}
