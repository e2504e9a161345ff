/*
 * Wraps the voucher received dialog: a LinearLayout root with a close TextView, an ImageView, an
 * amount TextView and a confirm TextView. inflate builds
 * R.layout.dialog_fragment_receive_voucher_success and hands the root to bind. bind finds each
 * view by id in a fixed order and throws on the first one that is missing. A binding that bind
 * returns therefore has all four fields set.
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

/**
 * Binding for dialog_fragment_receive_voucher_success.
 */
public final class DialogFragmentReceiveVoucherSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A TextView that bind reads from R.id.receiveVoucherClose; the field name differs from the id,
   * so the id is what must match the layout.
   */
  @NonNull
  public final TextView dialogCloseImage;

  @NonNull
  public final ImageView divideSpin;

  /**
   * Read from R.id.tvAmount. The assignment casts to TextView, so a view of another type under
   * that id throws ClassCastException in bind.
   */
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView btnConfirm;

  public DialogFragmentReceiveVoucherSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogCloseImage, @NonNull ImageView divideSpin, @NonNull TextView tvAmount, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.dialogCloseImage = dialogCloseImage;
    this.divideSpin = divideSpin;
    this.tvAmount = tvAmount;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentReceiveVoucherSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentReceiveVoucherSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the dialog root and not the parent.
    // attachToParent is honoured below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_receive_voucher_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentReceiveVoucherSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that the error path reports the view that failed. A layout
    // without R.id.receiveVoucherClose breaks out immediately, and divideSpin, tvAmount and
    // btnConfirm are never searched.
    missingId: {
      id = R.id.receiveVoucherClose;
      TextView dialogCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseImage == null) {
        break missingId;
      }

      id = R.id.divideSpin;
      ImageView divideSpin = ViewBindings.findChildViewById(rootView, id);
      if (divideSpin == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new DialogFragmentReceiveVoucherSuccessBinding((LinearLayout) rootView, dialogCloseImage, divideSpin, tvAmount, btnConfirm);
    }
    // Uses the resource name, such as com.ym.bwwd:id/btnConfirm, so the message names the view
    // rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
