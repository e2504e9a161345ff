/*
 * Base class for SplashActivity that has Hilt inject the activity the first time a context becomes
 * available, and sends ViewModel creation through Hilt's activity factory. The constructor
 * registers a listener whose callback runs injectOnce. injectOnce casts the component of a lazily
 * built ActivityComponentManager to SplashActivity_GeneratedInjector and injects the activity.
 * Double-checked locking on componentManagerLock keeps the manager to a single instance per
 * activity.
 */
package com.ym.bwwd.ui.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.ym.bwwd.base.BaseVMActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SplashActivity extends BaseVMActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the unlocked null check in componentManager never sees a partly built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_SplashActivity() {
    registerContextListener();
  }

  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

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

  /**
   * Setting injected before the injector runs limits injection to one attempt, even when the
   * listener fires again or the injection throws.
   */
  public void injectOnce() {
    if (!injected) {
      injected = true;
      ((SplashActivity_GeneratedInjector) generatedComponent()).injectSplashActivity(UnsafeCasts.<SplashActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory becomes Hilt's delegate for ViewModels that Hilt has no bindings for.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
