/*
 * Base class for SharePosterDialogFragment that gives out a Hilt-wrapped context, injects the
 * fragment once it is attached, and sends ViewModel creation and layout inflation through Hilt.
 * Each onAttach overload builds contextWrapper from the host context with initContextIfNeeded and
 * then calls injectOnce. injectOnce casts the lazily created FragmentComponentManager's component
 * to SharePosterDialogFragment_GeneratedInjector and injects the fragment. contextWrapper,
 * disableGetContextFix and injected keep their values across attaches, and the Activity overload
 * of onAttach rejects a later attach to a different activity.
 */
package com.ym.bwwd.ui.share;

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

public abstract class Hilt_SharePosterDialogFragment extends BaseVMDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Wraps the fragment's base context; it is built the first time initContextIfNeeded runs with
   * this still null.
   */
  public ContextWrapper contextWrapper;

  /**
   * This flag is only ever set together with contextWrapper; when true, getContext keeps returning
   * the wrapper after the base context is gone.
   */
  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_SharePosterDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Double-checked locking on componentManagerLock builds one manager per instance, and the
   * volatile field publishes it to threads that skip the lock.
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

  /**
   * Reads super.getContext() for both values, so it must run while a base context exists.
   */
  public final void initContextIfNeeded() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Once detached, no context is handed out unless the get-context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // A null base context can only get past the check above when disableGetContextFix is true, and
    // that flag is set only alongside contextWrapper, so the wrapper is never built from a null
    // context here.
    initContextIfNeeded();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to Hilt as its delegate for ViewModels that Hilt has no
    // bindings for.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // For example, the first attach to activity A builds a wrapper for A; a later onAttach(A)
    // passes this check, while onAttach(B) fails it.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextIfNeeded();
    injectOnce();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both overloads build the wrapper before injecting, and injectOnce does nothing on later
    // attaches, so the members injected at the first attach stay in place.
    initContextIfNeeded();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a context wrapped for this fragment, so views inflated through it
    // get the fragment-scoped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * The flag is set before injection, so a second attach does not inject again, and an injection
   * that throws is not retried.
   */
  public void injectOnce() {
    if (!injected) {
      injected = true;
      ((SharePosterDialogFragment_GeneratedInjector) generatedComponent()).injectSharePosterDialogFragment(UnsafeCasts.<SharePosterDialogFragment>unsafeCast(this));
    }
  }
}
