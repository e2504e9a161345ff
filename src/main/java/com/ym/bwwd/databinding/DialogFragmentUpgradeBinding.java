/*
 * Binds the dialog_fragment_upgrade layout: a RelativeLayout root holding six TextViews, a
 * LinearLayout, a ProgressBar, an inner RelativeLayout and an RTextView. The inflate methods and
 * any caller with an existing root all go through bind. bind searches the root's descendants for
 * each id in a fixed order and stops at the first one it cannot find. Every public field is final
 * and set once by the constructor, so the binding is a fixed snapshot of the view tree and does
 * not follow views added or replaced later.
 */
package com.ym.bwwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.ym.bwwd.R;

public final class DialogFragmentUpgradeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final RTextView actionButton;

  /**
   * Takes views that have already been found; it does no lookup or checking of its own, which
   * makes bind the usual way to get an instance.
   */
  public DialogFragmentUpgradeBinding(@NonNull RelativeLayout rootView, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull LinearLayout linearContainer, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout contentLayout, @NonNull TextView textFour, @NonNull TextView textFive,
      @NonNull TextView textSix, @NonNull RTextView actionButton) {
    this.rootView = rootView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.linearContainer = linearContainer;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without layout params from any
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; passing parent lets the inflater build layout params
    // that fit that container.
    View root = inflater.inflate(R.layout.dialog_fragment_upgrade, parent, false);
    if (attachToParent) {
      // parent is marked nullable but must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups share the one id variable; each one overwrites it first, so a break leaves the
    // id of the view that was missing, for example the ProgressBar's id if the first five were
    // found.
    missingId: {
      id = 2131230856;
      // findChildViewById is generic, so the found view is cast to the declared type when
      // assigned; a view of another type under this id throws ClassCastException here.
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131231054;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131232065;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131232066;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = 2131232067;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131232068;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131232069;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = 2131232070;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = 2131232071;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = 2131232081;
      // RTextView comes from an outside widget library, so the layout must declare that exact
      // class for this assignment to succeed.
      RTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast requires the layout's top
      // element to be a RelativeLayout.
      return new DialogFragmentUpgradeBinding((RelativeLayout) rootView, textOne, textTwo,
          textThree, linearContainer, progressBar, contentLayout, textFour, textFive, textSix,
          actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries the resource name
    // of the first id not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
