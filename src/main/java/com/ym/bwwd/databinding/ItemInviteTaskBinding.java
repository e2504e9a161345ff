/*
 * Binds an invite-task row: two text views, two image views and an RTextView, all below a
 * RelativeLayout root. Inflation and bind share one path, since every inflate call ends by passing
 * its new root to bind. bind checks children one at a time in a fixed order. It either returns a
 * holder with all five set or throws, naming the first absent id.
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

public final class ItemInviteTaskBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView firstImage;

  /**
   * Declared as RTextView rather than TextView, so the view carrying this id must be that
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RTextView actionView;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView secondText;

  public ItemInviteTaskBinding(@NonNull RelativeLayout rootView, @NonNull TextView firstText,
      @NonNull ImageView firstImage, @NonNull RTextView actionView, @NonNull ImageView secondImage,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.firstImage = firstImage;
    this.actionView = actionView;
    this.secondImage = secondImage;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false here so that inflate returns the row root, which bind needs. A true
    // flag would make it return parent instead.
    View root = inflater.inflate(R.layout.item_invite_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteTaskBinding bind(@NonNull View rootView) {
    int id;
    // Five ids give five possible exits, and the value in id at exit is what the message reports.
    missingId: {
      id = 2131231060;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131231062;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131231063;
      RTextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = 2131231064;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131231065;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new ItemInviteTaskBinding((RelativeLayout) rootView, firstText, firstImage, actionView,
          secondImage, secondText);
    }
    // Example: if the first two lookups succeed and the third returns null, id holds the third
    // value and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
