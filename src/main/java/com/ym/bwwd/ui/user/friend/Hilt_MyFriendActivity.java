/*
 * Makes MyFriendActivity injectable by Hilt. The constructor registers a context-available
 * listener, and that listener calls inject(). inject() gets the component from a lazily built
 * ActivityComponentManager and injects members once. View models are created through Hilt's
 * activity factory, which wraps the default factory.
 */
package com.ym.bwwd.ui.user.friend;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.ym.bwwd.base.BaseVMActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MyFriendActivity extends BaseVMActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_MyFriendActivity() {
    super();
    initializeInjectors();
  }

  public final void initializeInjectors() {
    // Injection is delayed to this callback because the component needs a context, which does not
    // exist while the constructor runs.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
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

  /**
   * Returns the generated component manager.
   */
  public final ActivityComponentManager componentManager() {
    // Same pattern as the fragment: an unlocked volatile read, and creation only under
    // componentManagerLock after a second check.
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
   * Injects this activity's members through the generated component, only once.
   */
  public void inject() {
    // Limits injection to one pass per instance, even if inject() is called again.
    if (!injected) {
      injected = true;
      ((MyFriendActivity_GeneratedInjector) generatedComponent()).injectMyFriendActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
