/*
 * Base class that owns the app's root Dagger component: componentManager builds it through the
 * supplier, and hiltInternalInject casts it to the injector interface and injects the application.
 */
package com.ym.bwwd.app;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for BaseApplication. It owns the root component, built on first use, and injects the
 * application once, before its own onCreate runs.
 */
public abstract class Hilt_BaseApplication extends Application implements GeneratedComponentManagerHolder {
  public boolean injected = false;

  /**
   * The supplier runs only when the manager first needs the component; it binds this application
   * as the context for ApplicationContextModule.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerBaseApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_BaseApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection precedes super.onCreate, so injected members are ready for the rest of
    // BaseApplication.onCreate, which calls this first.
    hiltInternalInject();
    super.onCreate();
  }

  public void hiltInternalInject() {
    // The flag makes a second call a no-op, so the component injects at most once.
    if (!injected) {
      injected = true;
      ((BaseApplication_GeneratedInjector) generatedComponent()).injectBaseApplication(UnsafeCasts.<BaseApplication>unsafeCast(this));
    }
  }
}
