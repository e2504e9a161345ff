/*
 * Dagger modules that register ShareViewModel with Hilt. KeyModule contributes the ViewModel's
 * fully qualified class name to Hilt's ViewModel key set in the activity-retained component.
 * BindsModule, installed in the ViewModel component, declares nothing here.
 */
package com.ym.bwwd.ui.share;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoSet;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;

@OriginatingElement(
    topLevelClass = ShareViewModel.class
)
public final class ShareViewModel_HiltModules {
  private ShareViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must match ShareViewModel's class name exactly for Hilt's key-set lookup to
      // recognise it, so it has to change whenever the class moves or is renamed.
      return "com.ym.bwwd.ui.share.ShareViewModel";
    }
  }
}
