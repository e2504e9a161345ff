/*
 * Registers UpgradeViewModel with Hilt's view model support through two modules. BindsModule, in
 * the view model component, declares nothing. KeyModule, in the activity-retained component, adds
 * the view model's fully qualified class name to the key set.
 */
package com.ym.bwwd.ui.upgrade;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoSet;

@OriginatingElement(
    topLevelClass = UpgradeViewModel.class
)
public final class UpgradeViewModel_HiltModules {
  private UpgradeViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal UpgradeViewModel's fully qualified class name; moving or renaming the class
      // means changing this string.
      return "com.ym.bwwd.ui.upgrade.UpgradeViewModel";
    }
  }
}
