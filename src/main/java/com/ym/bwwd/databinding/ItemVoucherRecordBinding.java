/*
 * Holds the three text views of one voucher record row under a RelativeLayout root. Rows are made
 * by inflate, which creates the view detached, optionally adds it to a parent, and then passes it
 * to bind. bind either fills all three fields or throws, so no field of a returned holder is null.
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

public final class ItemVoucherRecordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Takes the views as given with no checks; bind is the path that guarantees they are present.
   */
  public ItemVoucherRecordBinding(@NonNull RelativeLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoucherRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoucherRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_voucher_record, parent, false);
    // Precondition: parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoucherRecordBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups share one exit, and whichever fails first sets the reported id.
    missingId: {
      id = 2131231771;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131232005;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131232105;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      return new ItemVoucherRecordBinding((RelativeLayout) rootView, firstText, secondText,
          thirdText);
    }
    // Not reached when all three lookups succeed, since the block returns first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
