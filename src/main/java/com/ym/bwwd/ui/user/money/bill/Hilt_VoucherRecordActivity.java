/*
 * Gives this activity Dagger Hilt injection. A listener registered in the constructor calls inject
 * once the activity's context is available, and inject reaches the activity component through a
 * component manager built lazily under a lock. The default view-model factory is wrapped so that
 * registered view models come from Hilt.
 */
package com.ym.bwwd.ui.user.money.bill;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.ym.bwwd.base.BaseVMActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VoucherRecordActivity extends BaseVMActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_VoucherRecordActivity() {
    // Registered in the constructor, so the listener is in place before the context becomes
    // available.
    registerOnContextAvailableListener();
  }

  // Injects as soon as a context is available.
  public final void registerOnContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Double-checked locking: the volatile field makes a manager built on one thread visible to
   * others, and the lock stops two managers being built.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so a later context-available callback does not inject again.
      injected = true;
      ((VoucherRecordActivity_GeneratedInjector) generatedComponent()).injectVoucherRecordActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models whose names are in the Hilt key set are built by Hilt, and others fall back to
    // the factory from the superclass.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
