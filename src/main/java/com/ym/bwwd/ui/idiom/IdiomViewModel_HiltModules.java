/*
 * Registers IdiomViewModel with Hilt's view model support. The binds module is empty and installed
 * in the view model component. The key module, installed in the activity-retained component, adds
 * the class's fully qualified name to the key set, which marks it as a view model that Hilt
 * creates.
 */
package com.ym.bwwd.ui.idiom;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoSet;

@OriginatingElement(
    topLevelClass = IdiomViewModel.class
)
public final class IdiomViewModel_HiltModules {
  private IdiomViewModel_HiltModules() {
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
      return "com.ym.bwwd.ui.idiom.IdiomViewModel";
    }
  }
}
