/*
 * Holds typed, final references to the root LinearLayout, two ImageViews and a RecyclerView of the
 * dialog_fragment_sign layout. Both inflate methods end in bind, and a caller with an already
 * inflated root can call bind directly. bind looks up each child by id and builds the binding only
 * when all three are present; otherwise it throws, so a binding never holds a null view.
 */
package com.ym.bwwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.bwwd.R;

public final class DialogFragmentSignBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final RecyclerView recycler;

  public DialogFragmentSignBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so parent only supplies layout params for the root;
    // attaching, when asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.dialog_fragment_sign, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSignBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that was not
    // found, and the first missing view in this order is the one reported.
    missingId: {
      id = 2131230930;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131231906;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131231908;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new DialogFragmentSignBinding((LinearLayout) rootView, imageOne, imageTwo, recycler);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
