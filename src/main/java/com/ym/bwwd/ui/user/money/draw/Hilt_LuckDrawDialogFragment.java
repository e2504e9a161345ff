/*
 * Base class for LuckDrawDialogFragment that connects it to Hilt's fragment component, with the
 * layout id passed through to the superclass. On attach it creates the context wrapper once and
 * injects fields once through LuckDrawDialogFragment_GeneratedInjector. The component comes from a
 * lazily created manager guarded by a lock. getContext, inflated views and the default ViewModel
 * factory all resolve through this fragment's component.
 */
package com.ym.bwwd.ui.user.money.draw;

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

public abstract class Hilt_LuckDrawDialogFragment extends BaseVMDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once: the synchronized second null check stops two threads from each creating a manager.
   * Volatile makes the assigned manager visible without locking.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * Needed because super.onAttach(context) calls onAttach(Activity) when the host is an activity,
   * so inject() is reached twice in one attach. The flag turns the second call into a no-op.
   */
  public boolean injected = false;

  public Hilt_LuckDrawDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Once super.getContext() is null, this returns null unless disableGetContextFix was set at init. Then
    // the stale wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory serves the view models it knows, and the superclass factory handles
    // the rest.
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
   * Wrapper and disableGetContextFix are fixed on first attach. Later calls change neither.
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
      ((LuckDrawDialogFragment_GeneratedInjector) generatedComponent()).injectLuckDrawDialogFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Guards against reuse across activities. The wrapper from the first attach must resolve to
    // the activity that is attaching now; otherwise IllegalStateException is thrown.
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
    // Views inflated through this clone see a context wrapper bound to the fragment, which gives
    // them access to its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
