/*
 * Links VoucherBankDialogFragment's base, a BaseVMDialogFragment, to its Hilt fragment component.
 * Attaching wraps the host context first and then injects once through a lazily created component
 * manager. The same wrapper backs getContext and the layout inflater, and view model lookups go
 * through Hilt's fragment factory.
 */
package com.ym.bwwd.ui.user.money.voucher;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.ym.bwwd.base.BaseVMDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VoucherBankDialogFragment extends BaseVMDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so that a manager created under the lock is fully visible to threads that then read
   * it without the lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Flipped before the inject call, which makes any repeated attach a no-op for injection.
   */
  public boolean injected = false;

  public Hilt_VoucherBankDialogFragment(int layoutId) {
    super(layoutId);
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked creation: the lock is taken only while the manager is still null, and the
   * second check keeps the manager to one instance.
   */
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

  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  @Override
  public Context getContext() {
    // A detached fragment returns null until a wrapper exists. If the fix flag came back true, a
    // detached call returns the existing wrapper instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  /**
   * The guard makes this idempotent: the wrapper and the flag are both computed once, from the
   * first host context seen.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A second attach is accepted only when the existing wrapper resolves to the same activity.
    // Otherwise the check fails.
    Preconditions.checkState(wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectIfNecessary();
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater's context lets views inflated here reach this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Both attach overloads call this during a single attach, and the injected flag keeps injection
   * to once.
   */
  public void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((VoucherBankDialogFragment_GeneratedInjector) this.generatedComponent()).injectVoucherBankDialogFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory serves Hilt view models and falls back to the inherited default
    // factory for others.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
