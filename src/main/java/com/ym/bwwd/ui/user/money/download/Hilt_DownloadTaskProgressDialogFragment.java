/*
 * Base class for DownloadTaskProgressDialogFragment that links it to Hilt's fragment component and
 * passes the layout id through to the superclass constructor. Each attach builds the context
 * wrapper once and then injects fields once through
 * DownloadTaskProgressDialogFragment_GeneratedInjector. The component comes from a manager created
 * on first use under a lock. getContext, the layout inflater and the default ViewModel factory are
 * redirected so views and view models resolve against this fragment's component.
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

import com.ym.bwwd.base.BaseVMDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DownloadTaskProgressDialogFragment extends BaseVMDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Assigned under componentManagerLock after a second null check, so concurrent first calls
   * create only one manager. Volatile publishes the result to threads that never take the lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * Prevents a second injection. super.onAttach(context) calls onAttach(Activity) when the host is
   * an activity, so both overrides reach inject() during a single attach.
   */
  public boolean injected = false;

  public Hilt_DownloadTaskProgressDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Once super.getContext() is null, this returns null unless disableGetContextFix was recorded. In that
    // case the earlier wrapper is returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models that Hilt does not provide fall back to the superclass factory.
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

  /**
   * The wrapper is built on first attach only. disableGetContextFix is read from the same context at that
   * moment.
   */
  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((DownloadTaskProgressDialogFragment_GeneratedInjector) generatedComponent()).injectDownloadTaskProgressDialogFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Example: a fragment first attached to activity A and later reattached to activity B finds A
    // behind its existing wrapper, so checkState throws IllegalStateException.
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
    // The inflater is cloned with a wrapper tied to this fragment, so views it inflates can be
    // injected from the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
