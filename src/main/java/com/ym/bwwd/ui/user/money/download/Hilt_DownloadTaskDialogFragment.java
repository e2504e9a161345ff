/*
 * Base class for DownloadTaskDialogFragment that links it to Hilt's fragment component. On each
 * attach it builds the host-context wrapper once, then injects fields once through
 * DownloadTaskDialogFragment_GeneratedInjector. The component is taken from a manager that is
 * created on first use under a lock. getContext, the layout inflater and the default ViewModel
 * factory are all routed through Hilt, so views and view models resolve against this fragment's
 * component.
 */
package com.ym.bwwd.ui.user.money.download;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.ym.bwwd.base.BaseBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DownloadTaskDialogFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Created lazily with double-checked locking on componentManagerLock. Volatile lets threads that
   * skip the lock see a fully assigned manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Null until the first attach. Once set it is never replaced, which is why onAttach(Activity)
   * requires later attaches to use the same activity.
   */
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * Set before the injector is called, so inject() performs field injection at most once per
   * instance, even across repeated attaches.
   */
  public boolean injected = false;

  public Hilt_DownloadTaskDialogFragment() {
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Once super.getContext() is null, null is returned unless disableGetContextFix was set. Otherwise
    // callers get the wrapper, not the raw host context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory serves the view models it knows, and the superclass factory passed here is
    // the fallback for all others.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((DownloadTaskDialogFragment_GeneratedInjector) generatedComponent()).injectDownloadTaskDialogFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Throws IllegalStateException if an earlier attach built the wrapper for another activity,
    // since the wrapper and the injected fields would still belong to the old one.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater wraps its own context with this fragment, so views it inflates can reach
    // the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
