/*
 * Binds the dialog_fragment_voucher_surprise layout: a RelativeLayout root containing three
 * ImageViews, a FrameLayout and an inner RelativeLayout. inflate inflates the layout detached,
 * adds it to the parent only when asked, and hands the root to bind. bind finds the five children
 * by id in order and builds the binding from them, or throws a NullPointerException naming the
 * first id it could not find. The fields are public and final, so they can be read directly but
 * never reassigned.
 */
package com.ym.bwwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.bwwd.R;

public final class DialogFragmentVoucherSurpriseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final RelativeLayout relativeContainer;

  public DialogFragmentVoucherSurpriseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageOne, @NonNull FrameLayout frameContainer,
      @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull RelativeLayout relativeContainer) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.frameContainer = frameContainer;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.relativeContainer = relativeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentVoucherSurpriseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached with no parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentVoucherSurpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to shape layout params, since attachToRoot is false; the
    // attachToParent flag is honoured by the addView call below.
    View root = inflater.inflate(R.layout.dialog_fragment_voucher_surprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentVoucherSurpriseBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early on the first null lookup, and because id is always set just before its
    // lookup it names the view that was not found.
    missingId: {
      id = 2131230930;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131230994;
      // Container views such as this FrameLayout are found the same way as leaf views, by
      // searching the root's descendants.
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131231841;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131231843;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = 2131231845;
      RelativeLayout relativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeContainer == null) {
        break missingId;
      }

      // Only reached when none of the five lookups was null; the cast fails if the root is not a
      // RelativeLayout.
      return new DialogFragmentVoucherSurpriseBinding((RelativeLayout) rootView, imageOne,
          frameContainer, imageTwo, imageThree, relativeContainer);
    }
    // The thrown message holds the resource name of the missing id, which makes a layout that lost
    // a view easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
