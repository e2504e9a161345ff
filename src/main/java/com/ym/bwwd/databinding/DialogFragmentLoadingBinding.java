/*
 * Binds the dialog_fragment_loading layout to a RelativeLayout root and a single TextView child.
 * inflate creates the view and passes it to bind, which returns a binding only if the TextView is
 * found and otherwise throws with that id's resource name.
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

public final class DialogFragmentLoadingBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView messageView;

    public DialogFragmentLoadingBinding(@NonNull RelativeLayout rootView,
        @NonNull TextView messageView) {
      this.rootView = rootView;
      this.messageView = messageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static DialogFragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // With false here, the new root is returned instead of parent; attaching is done by hand
      // below and then needs a non-null parent.
      View root = inflater.inflate(R.layout.dialog_fragment_loading, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static DialogFragmentLoadingBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = 2131231693;
        TextView messageView = ViewBindings.findChildViewById(rootView, id);
        if (messageView == null) {
          break missingId;
        }

        // The root must be a RelativeLayout, or this cast throws ClassCastException.
        return new DialogFragmentLoadingBinding((RelativeLayout) rootView, messageView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
