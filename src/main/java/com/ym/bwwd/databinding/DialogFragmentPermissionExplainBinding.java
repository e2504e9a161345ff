/*
 * Wraps the permission explanation dialog, whose LinearLayout root holds a title and a message
 * TextView. inflate builds R.layout.dialog_fragment_permission_explain and passes the root to
 * bind. bind finds the title first and then the message by id, and returns both with the root. If
 * either is missing, bind throws a NullPointerException that names it.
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
 * Binding for dialog_fragment_permission_explain: the title and the message of the explanation.
 */
public final class DialogFragmentPermissionExplainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    public DialogFragmentPermissionExplainBinding(@NonNull LinearLayout rootView,
        @NonNull TextView titleText,
        @NonNull TextView messageText) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.messageText = messageText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static DialogFragmentPermissionExplainBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentPermissionExplainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot stays false so that bind receives the inflated root itself. The
      // attachToParent flag is then applied with addView, which requires a non-null parent.
      View root = inflater.inflate(R.layout.dialog_fragment_permission_explain, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static DialogFragmentPermissionExplainBinding bind(@NonNull View rootView) {
      int id;
      // The title is looked up first, so when both views are missing the error names titleText.
      // messageText is only searched once the title has been found.
      missingId: {
        id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        id = R.id.messageText;
        TextView messageText = ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) {
          break missingId;
        }

        // Reached only with both views found; the root has to be a LinearLayout for this cast.
        return new DialogFragmentPermissionExplainBinding((LinearLayout) rootView, titleText, messageText);
      }
      // Converts the failing id to its resource name so the message identifies the view in the
      // layout.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
