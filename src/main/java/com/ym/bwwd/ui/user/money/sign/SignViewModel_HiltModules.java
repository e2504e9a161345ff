/*
 * Declares the Hilt modules that register SignViewModel: an empty binding module in the view model
 * component and a key module in the activity-retained component.
 */
package com.ym.bwwd.ui.user.money.sign;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoSet;

@OriginatingElement(
    topLevelClass = SignViewModel.class
)
public final class SignViewModel_HiltModules {
  private SignViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the view model's fully qualified class name to Hilt's view model key set, which marks
     * SignViewModel as one that Hilt can create.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ym.bwwd.ui.user.money.sign.SignViewModel";
    }
  }
}
