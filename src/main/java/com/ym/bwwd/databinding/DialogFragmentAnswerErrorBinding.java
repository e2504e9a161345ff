/*
 * Wraps the answer error dialog's LinearLayout root and three TextViews. inflate creates
 * R.layout.dialog_fragment_answer_error and hands the root to bind. bind finds each view by id in
 * a fixed order and throws with the resource name of the first one that is missing. Not every
 * field is read from an id of the same name, so a layout change must be checked against the ids
 * used in bind, not the field names.
 */
package com.ym.bwwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.bwwd.R;

/**
 * Binding for dialog_fragment_answer_error.
 */
public final class DialogFragmentAnswerErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A TextView that bind fills from R.id.answerErrorClose; the field name and the id differ.
   */
  @NonNull
  public final TextView dialogCloseImage;

  @NonNull
  public final TextView reviveTipText;

  /**
   * A TextView, read from R.id.reviveRestoreEnergyImage.
   */
  @NonNull
  public final TextView reviveRestoreEnergyImage;

  public DialogFragmentAnswerErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogCloseImage, @NonNull TextView reviveTipText, @NonNull TextView reviveRestoreEnergyImage) {
    this.rootView = rootView;
    this.dialogCloseImage = dialogCloseImage;
    this.reviveTipText = reviveTipText;
    this.reviveRestoreEnergyImage = reviveRestoreEnergyImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAnswerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAnswerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so bind gets the dialog's own root. Attaching
    // happens below only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_answer_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAnswerErrorBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break reports the right view. If
    // R.id.answerErrorClose is absent, the message names answerErrorClose, not dialogCloseImage,
    // because the id is what gets resolved.
    missingId: {
      id = R.id.answerErrorClose;
      TextView dialogCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseImage == null) {
        break missingId;
      }

      id = R.id.reviveTipText;
      TextView reviveTipText = ViewBindings.findChildViewById(rootView, id);
      if (reviveTipText == null) {
        break missingId;
      }

      id = R.id.reviveRestoreEnergyImage;
      TextView reviveRestoreEnergyImage = ViewBindings.findChildViewById(rootView, id);
      if (reviveRestoreEnergyImage == null) {
        break missingId;
      }

      // Only reached once all three views are found; the cast requires a LinearLayout root.
      return new DialogFragmentAnswerErrorBinding((LinearLayout) rootView, dialogCloseImage, reviveTipText, reviveRestoreEnergyImage);
    }
    // Turns the failing int id into its resource name so that the exception points to the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
