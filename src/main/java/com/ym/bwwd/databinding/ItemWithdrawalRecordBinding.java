/*
 * Holds the views of the withdrawal-record item layout and builds them from an inflated view tree.
 * Both inflate overloads go through bind. bind looks up the four text views by id in a fixed order
 * and wraps them together with the root, cast to RelativeLayout. The first id that is not found
 * aborts with an exception that names that id. The fields are set once in the constructor and
 * never change.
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

import com.ym.bwwd.R;

/**
 * Binds R.layout.item_withdrawal_record: four required TextViews.
 */
public final class ItemWithdrawalRecordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView timeText;

  public ItemWithdrawalRecordBinding(@NonNull RelativeLayout rootView, @NonNull TextView statusText,
      @NonNull TextView reasonText, @NonNull TextView amountText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.statusText = statusText;
    this.reasonText = reasonText;
    this.amountText = amountText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and added by hand afterwards, so
    // bind receives the layout's own root rather than the parent; attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_withdrawal_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawalRecordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the missing view's id. Reaching the return at the end of the block means all four
    // views were found.
    missingId: {
      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.reasonText;
      TextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemWithdrawalRecordBinding((RelativeLayout) rootView, statusText, reasonText,
          amountText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
