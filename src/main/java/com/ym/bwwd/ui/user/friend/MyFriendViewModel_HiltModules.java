/*
 * Registers MyFriendViewModel with Hilt's view model support. BindsModule, in the view model
 * component, holds no bindings. KeyModule, in the activity-retained component, adds the view
 * model's fully qualified name to the key set.
 */
package com.ym.bwwd.ui.user.friend;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoSet;

@OriginatingElement(
    topLevelClass = MyFriendViewModel.class
)
public final class MyFriendViewModel_HiltModules {
  private MyFriendViewModel_HiltModules() {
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
      // Must match MyFriendViewModel's fully qualified class name; moving or renaming the class
      // requires updating it.
      return "com.ym.bwwd.ui.user.friend.MyFriendViewModel";
    }
  }
}
