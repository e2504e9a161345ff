/*
 * Base class for DownloadTaskRecordActivity that injects its fields from Hilt's activity component
 * once the activity's context becomes available. The component manager is created on first use
 * under a lock and supplies that component. The default ViewModel factory is routed through Hilt.
 */
package com.ym.bwwd.ui.user.money.download;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.ym.bwwd.base.BaseVMActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DownloadTaskRecordActivity extends BaseVMActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_DownloadTaskRecordActivity() {
    // Registered in the constructor, so injection is tied to the context becoming available rather
    // than to a later lifecycle call.
    addContextListener();
  }

  public final void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Double-checked under componentManagerLock so only one manager is created. The volatile
          // field publishes it to threads that skip the lock.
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
    // The flag is set before the injector runs, so injection happens only once per activity.
    if (!injected) {
      injected = true;
      ((DownloadTaskRecordActivity_GeneratedInjector) generatedComponent()).injectDownloadTaskRecordActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models go through Hilt's activity factory, and all others go through the
    // superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
