/*
 * Registers DownloadTaskViewModel in Hilt's view model key set within the activity-retained
 * component. BindsModule contributes no bindings, and KeyModule supplies the key string.
 */
package com.ym.bwwd.ui.user.money.download;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoSet;

@OriginatingElement(
    topLevelClass = DownloadTaskViewModel.class
)
public final class DownloadTaskViewModel_HiltModules {
  private DownloadTaskViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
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

      // Must equal DownloadTaskViewModel's fully qualified class name, because Hilt matches view
      // models by this key. Moving or renaming the class means changing this string as well.
      return "com.ym.bwwd.ui.user.money.download.DownloadTaskViewModel";
    }
  }
}
