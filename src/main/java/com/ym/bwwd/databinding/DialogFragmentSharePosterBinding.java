/*
 * Gives typed access to the share poster dialog: a Banner and a close TextView under a
 * LinearLayout root. inflate builds R.layout.dialog_fragment_share_poster and passes the root to
 * bind. bind finds the Banner and then the close text by id. It throws a NullPointerException
 * naming the first missing id, so it never returns a binding with a null field.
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

import com.youth.banner.Banner;
import com.ym.bwwd.R;

/**
 * Binds R.layout.dialog_fragment_share_poster: the poster banner and its close text.
 */
public final class DialogFragmentSharePosterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by bind under R.id.rv, and typed as a Banner from the com.youth.banner library, so the
   * view under that id must be one.
   */
  @NonNull
  public final Banner rv;

  @NonNull
  public final TextView tvClose;

  public DialogFragmentSharePosterBinding(@NonNull LinearLayout rootView, @NonNull Banner rv,
      @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so bind receives the dialog's own LinearLayout.
    // addView below attaches it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_fragment_share_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSharePosterBinding bind(@NonNull View rootView) {
    int id;
    // With the Banner looked up first, a layout missing both views reports R.id.rv, and tvClose is
    // not searched.
    missingId: {
      id = R.id.rv;
      Banner rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // Reached only once both views are found; the root must be a LinearLayout for this cast.
      return new DialogFragmentSharePosterBinding((LinearLayout) rootView, rv, tvClose);
    }
    // Names the missing view by its resource name instead of its int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
