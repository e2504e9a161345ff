/*
 * Wraps the answer success dialog: a LinearLayout root holding two TextViews, a FrameLayout and an
 * ImageView. inflate builds R.layout.dialog_fragment_answer_success and passes the root to bind.
 * bind looks up the four views by id in the order close, feed, video, light. It returns a binding
 * only when all four are found, and otherwise throws naming the first missing id.
 */
package com.ym.bwwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.bwwd.R;

/**
 * Binding for dialog_fragment_answer_success: answerSuccessClose closes, answerSuccessFeed holds the feed ad,
 * answerSuccessVideo plays the video, answerSuccessLight turns.
 */
public final class DialogFragmentAnswerSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView answerSuccessClose;

  /**
   * A FrameLayout that bind finds by id; it is the one container among the dialog's fields.
   */
  @NonNull
  public final FrameLayout answerSuccessFeed;

  @NonNull
  public final TextView answerSuccessVideo;

  /**
   * An ImageView; because the lookup is typed, a view of another class under
   * R.id.answerSuccessLight would throw ClassCastException in bind.
   */
  @NonNull
  public final ImageView answerSuccessLight;

  public DialogFragmentAnswerSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView answerSuccessClose, @NonNull FrameLayout answerSuccessFeed, @NonNull TextView answerSuccessVideo, @NonNull ImageView answerSuccessLight) {
    this.rootView = rootView;
    this.answerSuccessClose = answerSuccessClose;
    this.answerSuccessFeed = answerSuccessFeed;
    this.answerSuccessVideo = answerSuccessVideo;
    this.answerSuccessLight = answerSuccessLight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAnswerSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAnswerSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which the cast in bind
    // depends on. attachToParent is honoured afterwards with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_answer_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAnswerSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the same error path with id naming the view
    // that was missing. Because of the fixed order, a layout missing both answerSuccessFeed and
    // answerSuccessLight reports answerSuccessFeed.
    missingId: {
      id = R.id.answerSuccessClose;
      TextView answerSuccessClose = ViewBindings.findChildViewById(rootView, id);
      if (answerSuccessClose == null) {
        break missingId;
      }

      id = R.id.answerSuccessFeed;
      FrameLayout answerSuccessFeed = ViewBindings.findChildViewById(rootView, id);
      if (answerSuccessFeed == null) {
        break missingId;
      }

      id = R.id.answerSuccessVideo;
      TextView answerSuccessVideo = ViewBindings.findChildViewById(rootView, id);
      if (answerSuccessVideo == null) {
        break missingId;
      }

      id = R.id.answerSuccessLight;
      ImageView answerSuccessLight = ViewBindings.findChildViewById(rootView, id);
      if (answerSuccessLight == null) {
        break missingId;
      }

      // Reached only if all four lookups returned a view; the root must be a LinearLayout or the
      // cast throws.
      return new DialogFragmentAnswerSuccessBinding((LinearLayout) rootView, answerSuccessClose, answerSuccessFeed, answerSuccessVideo, answerSuccessLight);
    }
    // The resource name, for example com.ym.bwwd:id/answerSuccessVideo, makes the exception name
    // the view instead of an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
