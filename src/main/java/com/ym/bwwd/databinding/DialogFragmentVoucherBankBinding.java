/*
 * Binds the dialog_fragment_voucher_bank layout: a LinearLayout root with two TextViews and four
 * ImageViews. Creation runs through bind, either directly with an existing root or through
 * inflate, which inflates the layout detached, optionally adds it to the parent and then binds.
 * bind checks the six ids in a fixed order, and the constructor only runs once all six views have
 * been found. getRoot returns the LinearLayout type rather than a plain View, so callers need no
 * cast.
 */
package com.ym.bwwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.bwwd.R;

public final class DialogFragmentVoucherBankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final TextView textTwo;

  public DialogFragmentVoucherBankBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textOne, @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
      @NonNull ImageView imageThree, @NonNull ImageView imageFour, @NonNull TextView textTwo) {
    this.rootView = rootView;
    this.textOne = textOne;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentVoucherBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and no attaching; the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentVoucherBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root, which is what bind
    // expects to receive.
    View root = inflater.inflate(R.layout.dialog_fragment_voucher_bank, parent, false);
    if (attachToParent) {
      // Adding happens only after inflation, and a null parent with attachToParent true fails
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentVoucherBankBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks up the view and breaks on null, so the ids are checked in this
    // order and only the first missing one is reported.
    missingId: {
      id = 2131230835;
      // The found view is cast to TextView by the generic lookup; a view of another class under
      // this id throws ClassCastException instead of reaching the null check.
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131230930;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131231841;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131231993;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = 2131232097;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = 2131232098;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogFragmentVoucherBankBinding((LinearLayout) rootView, textOne, imageOne,
          imageTwo, imageThree, imageFour, textTwo);
    }
    // Builds the error message from the resource name of the id left in id when the block was
    // exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
