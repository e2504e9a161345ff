/*
 * Binds the dialog_fragment_login_user_guide layout to a RelativeLayout root with two RTextViews
 * and one TextView. inflate builds the view and bind fetches the three children by id in order.
 * bind creates the binding only when all three exist and otherwise throws with the resource name
 * of the first missing id.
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

import com.ruffian.library.widget.RTextView;
import com.ym.bwwd.R;

public final class DialogFragmentLoginUserGuideBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RTextView confirmButton;

    @NonNull
    public final RTextView skipButton;

    @NonNull
    public final TextView textView;

    /**
     * confirmButton and skipButton share a type, so bind must pass them in this parameter order;
     * swapping them would still compile.
     */
    public DialogFragmentLoginUserGuideBinding(@NonNull RelativeLayout rootView,
        @NonNull RTextView confirmButton, @NonNull RTextView skipButton,
        @NonNull TextView textView) {
      this.rootView = rootView;
      this.confirmButton = confirmButton;
      this.skipButton = skipButton;
      this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static DialogFragmentLoginUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentLoginUserGuideBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Unattached inflation keeps the inflated root as the result; when attachToParent is true,
      // parent must be non-null for the addView below.
      View root = inflater.inflate(R.layout.dialog_fragment_login_user_guide, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static DialogFragmentLoginUserGuideBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = 2131230812;
        RTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
        if (confirmButton == null) {
          break missingId;
        }

        // Reached only if the first lookup succeeded; a miss here reports this id, not the first.
        id = 2131231850;
        RTextView skipButton = ViewBindings.findChildViewById(rootView, id);
        if (skipButton == null) {
          break missingId;
        }

        id = 2131232075;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
          break missingId;
        }

        // The cast requires the bound root to be a RelativeLayout.
        return new DialogFragmentLoginUserGuideBinding((RelativeLayout) rootView, confirmButton,
            skipButton, textView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
