/*
 * Binds one withdraw-value option row: an RTextView, a nested RelativeLayout and a text view under
 * a RelativeLayout root. inflate produces a detached root, attaches it when asked, and hands it to
 * bind. bind fetches the three children in order and throws, naming the first one not found.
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

public final class ItemWithdrawValueBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as RTextView, so the child with this id must be that class. A plain TextView there makes
   * bind fail with ClassCastException.
   */
  @NonNull
  public final RTextView withdrawButton;

  /**
   * A nested RelativeLayout, separate from rootView.
   */
  @NonNull
  public final RelativeLayout valueLayout;

  @NonNull
  public final TextView valueText;

  public ItemWithdrawValueBinding(@NonNull RelativeLayout rootView,
      @NonNull RTextView withdrawButton, @NonNull RelativeLayout valueLayout,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.withdrawButton = withdrawButton;
    this.valueLayout = valueLayout;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created detached so that the row root, not parent, is returned. If a parent is given, it
    // still shapes the layout params.
    View root = inflater.inflate(R.layout.item_withdraw_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawValueBinding bind(@NonNull View rootView) {
    int id;
    // If the first lookup fails, the later ones never run, and id keeps the first value.
    missingId: {
      id = 2131232114;
      RTextView withdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawButton == null) {
        break missingId;
      }

      id = 2131232121;
      RelativeLayout valueLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout == null) {
        break missingId;
      }

      id = 2131232123;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new ItemWithdrawValueBinding((RelativeLayout) rootView, withdrawButton, valueLayout,
          valueText);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
