/*
 * Gives typed access to the lucky draw dialog. The LinearLayout root holds a close image, a
 * LuckyDrawView, a text for the remaining count and a draw button. inflate builds
 * R.layout.dialog_fragment_luck_draw and delegates to bind. bind resolves the four children by id,
 * in the order they are declared, and throws naming the first one it cannot find. A binding that
 * bind returns always holds all four views.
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
import com.ym.bwwd.ui.user.money.draw.LuckyDrawView;

/**
 * Holds the views of dialog_fragment_luck_draw: the close image, the wheel, the remaining draws
 * and the draw button.
 */
public final class DialogFragmentLuckDrawBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView dialogCloseImage;

  /**
   * A LuckyDrawView from the app's own draw package. findChildViewById is generic, so the
   * assignment in bind casts to LuckyDrawView and throws ClassCastException if the view under
   * R.id.luckyDrawView has another class.
   */
  @NonNull
  public final LuckyDrawView luckyDrawView;

  @NonNull
  public final TextView remainingTimesText;

  @NonNull
  public final TextView drawButton;

  public DialogFragmentLuckDrawBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogCloseImage, @NonNull LuckyDrawView luckyDrawView,
      @NonNull TextView remainingTimesText, @NonNull TextView drawButton) {
    this.rootView = rootView;
    this.dialogCloseImage = dialogCloseImage;
    this.luckyDrawView = luckyDrawView;
    this.remainingTimesText = remainingTimesText;
    this.drawButton = drawButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentLuckDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentLuckDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the root returned is the dialog's LinearLayout rather than
    // the parent. addView below runs only on request and fails if parent is null.
    View root = inflater.inflate(R.layout.dialog_fragment_luck_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentLuckDrawBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id, so a break leaves id naming the missing view. If luckyDrawView is
    // absent, id equals R.id.luckyDrawView, and remainingTimesText and drawButton are never
    // searched.
    missingId: {
      id = R.id.dialogCloseImage;
      ImageView dialogCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseImage == null) {
        break missingId;
      }

      id = R.id.luckyDrawView;
      LuckyDrawView luckyDrawView = ViewBindings.findChildViewById(rootView, id);
      if (luckyDrawView == null) {
        break missingId;
      }

      id = R.id.remainingTimesText;
      TextView remainingTimesText = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimesText == null) {
        break missingId;
      }

      id = R.id.drawButton;
      TextView drawButton = ViewBindings.findChildViewById(rootView, id);
      if (drawButton == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed; the cast fails unless the root is a
      // LinearLayout.
      return new DialogFragmentLuckDrawBinding((LinearLayout) rootView, dialogCloseImage,
          luckyDrawView, remainingTimesText, drawButton);
    }
    // Reports the missing view by its resource name, such as com.ym.bwwd:id/drawButton, rather
    // than its int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
