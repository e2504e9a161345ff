/*
 * Turns the MyFriendViewModel key into a Factory of String; get() and the static provide() both
 * return the module's class-name constant.
 */
package com.ym.bwwd.ui.user.friend;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyFriendViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // This null check cannot trip, because the module method returns a fixed string literal.
    return Preconditions.checkNotNullFromProvides(MyFriendViewModel_HiltModules.KeyModule.provide());
  }
}
