/*
 * Dagger factory for the key string of SignViewModel. It delegates to KeyModule.provide and
 * rejects a null result.
 */
package com.ym.bwwd.ui.user.money.sign;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null, so a null key never
    // enters the set.
    return Preconditions.checkNotNullFromProvides(SignViewModel_HiltModules.KeyModule.provide());
  }

  @Override
  public String get() {
    return provide();
  }
}
