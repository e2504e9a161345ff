/*
 * Holds the Hilt modules that register MyWalletViewModel: an empty binds module installed in the
 * activity-retained component, and a key module in the singleton component that adds the view
 * model's class name to Hilt's view-model key set.
 */
package com.ym.bwwd.ui.user.money.wallet;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoSet;

@OriginatingElement(
    topLevelClass = MyWalletViewModel.class
)
public final class MyWalletViewModel_HiltModules {
  /**
   * The private constructor keeps this holder from being instantiated; only its nested modules are
   * used.
   */
  private MyWalletViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Contributes this one fully qualified class name to a multibound set, so a second
      // contribution of the same name would collapse into one entry.
      return "com.ym.bwwd.ui.user.money.wallet.MyWalletViewModel";
    }
  }
}
