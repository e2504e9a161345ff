/*
 * Dagger factory that hands out the LuckDrawViewModel key string produced by KeyModule.
 */
package com.ym.bwwd.ui.user.money.draw;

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
public final class LuckDrawViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if provide() returns null. The constant
    // string returned there never is.
    return Preconditions.checkNotNullFromProvides(LuckDrawViewModel_HiltModules.KeyModule.provide());
  }
}
