/*
 * Makes InviteFriendDialogFragment injectable by Hilt. On attach, initializeComponentContext wraps
 * the host context once and stores it in componentContext, then inject() performs a single member
 * injection through the fragment component. componentManager() builds that component's manager
 * lazily under a lock. getContext() and onGetLayoutInflater hand out wrapped contexts, so lookups
 * and inflated views resolve through the same component. getDefaultViewModelProviderFactory sends
 * view model creation through Hilt's fragment factory.
 */
package com.ym.bwwd.ui.user.friend;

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

public abstract class Hilt_InviteFriendDialogFragment extends BaseVMDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Assigned only in initializeComponentContext and not cleared here, so later attaches reuse the
   * first wrapper.
   */
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_InviteFriendDialogFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no underlying context, as before attach, this returns null instead of the stored
    // wrapper, unless the flag read when the wrapper was made turns that behaviour off.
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

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // componentContext outlives an attach, so attaching to a second activity would keep a wrapper
    // over the first; this check fails at once instead.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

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
    // Cloning the inflater onto a wrapped context lets inflated views reach the fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the generated component manager.
   */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked first read see a fully built
    // manager, and the second check under the lock stops two threads from each creating one.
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
   * Creates the component manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Injects this fragment's members through the generated component, only once.
   */
  public void inject() {
    // Both onAttach overloads end in inject(), so the flag limits injection to one pass per
    // instance.
    if (!injected) {
      injected = true;
      ((InviteFriendDialogFragment_GeneratedInjector) generatedComponent()).injectInviteFriendDialogFragment(UnsafeCasts.unsafeCast(this));
    }
  }
}
