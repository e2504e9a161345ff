/*
 * Dagger modules that make LoginViewModel known to Hilt's view-model lookup.
 */
package com.ym.bwwd.ui.user.login;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoSet;

@OriginatingElement(
    topLevelClass = LoginViewModel.class
)
public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  /**
   * Holds no bindings; it only ties this view model to the view-model component.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  /**
   * Adds this view model's key to the activity-retained key set, which decides whether Hilt's
   * factory builds a requested view model.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Matches the fully qualified name of LoginViewModel; a rename or move of that class needs
      // this updated.
      return "com.ym.bwwd.ui.user.login.LoginViewModel";
    }
  }
}
