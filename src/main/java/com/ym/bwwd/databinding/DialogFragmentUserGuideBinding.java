/*
 * Binds the dialog_fragment_user_guide layout, whose RelativeLayout root holds one RTextView and
 * three TextViews. inflate builds the view tree and then calls bind; bind resolves the four
 * children by id, in order, and either returns a filled binding or throws naming the first id that
 * was not found.
 */
package com.ym.bwwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.ym.bwwd.R;

public final class DialogFragmentUserGuideBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RTextView actionButton;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  public DialogFragmentUserGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull RTextView actionButton, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, no attaching, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false in every case; the attachToParent flag is handled by the
    // addView call below.
    View root = inflater.inflate(R.layout.dialog_fragment_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentUserGuideBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still set
    // to the view it was looking for.
    missingId: {
      id = 2131230811;
      // The lookup searches the root's descendants, not the root itself, so this RTextView must be
      // nested inside the root.
      RTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131231030;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131231849;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131232075;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException even though every child was
      // found.
      return new DialogFragmentUserGuideBinding((RelativeLayout) rootView, actionButton, textOne,
          textTwo, textThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
