/*
 * Adds Hilt injection to AutoWithdrawDialogFragment on top of BaseVMDialogFragment. On attach,
 * either onAttach overload wraps the host context in a component-aware wrapper and then calls
 * inject, which asks the lazily built FragmentComponentManager for its component and injects
 * members once. getContext and onGetLayoutInflater hand out that wrapper so lookups and inflated
 * views see the fragment's component, and view models come from Hilt's default factory.
 */
package com.ym.bwwd.ui.user.money.wallet;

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

public abstract class Hilt_AutoWithdrawDialogFragment extends BaseVMDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once on first attach and never cleared here, which is why getContext checks
   * super.getContext before returning it.
   */
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * volatile so the double-checked locking in componentManager publishes a fully constructed
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards inject so the component injects members at most once, even though both onAttach
   * overloads call it.
   */
  public boolean injected = false;

  public Hilt_AutoWithdrawDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Once detached, no context is returned unless the get-context fix is disabled
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Throws if an earlier wrapper belongs to a different activity, as happens when a retained
    // fragment is reattached; on the first attach the wrapper is null and the check passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with the component wrapper lets views inflated for this fragment reach
    // its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Double-checked locking: after the first call the volatile read skips the lock, and the recheck
   * inside the lock stops two threads from each creating a manager.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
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

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read together with the wrapper so getContext can later decide whether to return null once
      // the fragment is detached.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    // Members are injected only once
    if (!injected) {
      // The flag flips before the injector call, so a re-entrant call during injection is also a
      // no-op.
      injected = true;
      ((AutoWithdrawDialogFragment_GeneratedInjector) generatedComponent()).injectAutoWithdrawDialogFragment(UnsafeCasts.unsafeCast(this));
    }
  }
}
