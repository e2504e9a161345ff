/*
 * Binds one friend row: five text views and one image view under an RRelativeLayout root. Both
 * inflate overloads route into bind, which looks up each child by id. bind builds the holder only
 * when all six are found; otherwise it throws with the name of the first missing id. Every field
 * is final, so a holder does not change once built.
 */
package com.ym.bwwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RRelativeLayout;
import com.ym.bwwd.R;

public final class ItemFriendBinding implements ViewBinding {
  @NonNull
  public final RRelativeLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * The only child that is not text. The view carrying this id must be an ImageView, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView fifthText;

  public ItemFriendBinding(@NonNull RRelativeLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull ImageView iconImage, @NonNull TextView fifthText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.iconImage = iconImage;
    this.fifthText = fifthText;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is never attached by the inflater, even when attaching is requested. Attaching
    // happens afterwards so that the returned view is the row root and not parent. Passing parent
    // still lets the row's layout params match the container.
    View root = inflater.inflate(R.layout.item_friend, parent, false);
    // Needs a non-null parent: with parent null and attachToParent true, addView dereferences
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any missing child breaks out to the error path below and skips construction.
    missingId: {
      id = 2131231066;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131231782;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131231842;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131231948;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // The image view sits between the fourth and fifth text views in lookup order. If several
      // children are absent, the error names whichever comes first in this sequence.
      id = 2131232078;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131232079;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      return new ItemFriendBinding((RRelativeLayout) rootView, firstText, secondText, thirdText,
          fourthText, iconImage, fifthText);
    }
    // id still holds the value set just before the failed lookup. getResourceName throws
    // Resources.NotFoundException if no name exists for that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
