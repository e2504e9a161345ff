/*
 * Binds the item_download_task layout: a RelativeLayout root with two ImageViews, two TextViews
 * and an RTextView. inflate builds the view tree, optionally adds it to the given parent, then
 * calls bind. bind resolves the five views by id in a fixed order and builds the binding only when
 * all are present. A missing view ends binding with a NullPointerException that carries its
 * resource name.
 */
package com.ym.bwwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.ym.bwwd.R;

public final class ItemDownloadTaskBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final RTextView actionButton;

  public ItemDownloadTaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageOne,
      @NonNull TextView textOne, @NonNull ImageView imageTwo, @NonNull TextView textTwo,
      @NonNull RTextView actionButton) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.textOne = textOne;
    this.imageTwo = imageTwo;
    this.textTwo = textTwo;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, so the root is returned detached
    // with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the attachToParent flag acts only through the addView call
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_download_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadTaskBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups share one id variable, each assigned before its search, so the break leaves the
    // id of the first view not found.
    missingId: {
      id = 2131230822;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131230823;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131230943;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131230944;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131230951;
      // The generic lookup casts to RTextView, so the layout must declare that library class under
      // this id or the assignment throws ClassCastException.
      RTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Runs only after all five lookups succeeded; a root that is not a RelativeLayout fails at
      // this cast.
      return new ItemDownloadTaskBinding((RelativeLayout) rootView, imageOne, textOne, imageTwo,
          textTwo, actionButton);
    }
    // The resource name of the id left in id becomes the error message, naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
