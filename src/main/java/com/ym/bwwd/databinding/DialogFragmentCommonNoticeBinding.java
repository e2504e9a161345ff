/*
 * Binds the dialog_fragment_common_notice layout to a RelativeLayout root with two RTextView
 * children and two TextView children. inflate builds the view tree and hands it to bind. bind
 * looks the four children up in a fixed order and either returns a complete binding or throws,
 * naming the first id it did not find.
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

public final class DialogFragmentCommonNoticeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RTextView primaryButton;

    @NonNull
    public final RTextView secondaryButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView messageView;

    public DialogFragmentCommonNoticeBinding(@NonNull RelativeLayout rootView,
        @NonNull RTextView primaryButton, @NonNull RTextView secondaryButton,
        @NonNull TextView titleView, @NonNull TextView messageView) {
      this.rootView = rootView;
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.titleView = titleView;
      this.messageView = messageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static DialogFragmentCommonNoticeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentCommonNoticeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating unattached makes the return value the new root; attaching, when asked, happens
      // by hand on the next lines and requires parent to be non-null.
      View root = inflater.inflate(R.layout.dialog_fragment_common_notice, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static DialogFragmentCommonNoticeBinding bind(@NonNull View rootView) {
      int id;
      // The labeled block gives one shared failure exit: each failed lookup breaks out with id
      // still holding the value that was searched for.
      missingId: {
        id = 2131230856;
        RTextView primaryButton = ViewBindings.findChildViewById(rootView, id);
        if (primaryButton == null) {
          break missingId;
        }

        id = 2131230890;
        RTextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
        if (secondaryButton == null) {
          break missingId;
        }

        id = 2131230897;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
          break missingId;
        }

        id = 2131232008;
        TextView messageView = ViewBindings.findChildViewById(rootView, id);
        if (messageView == null) {
          break missingId;
        }

        // The root must be a RelativeLayout for this cast; a bound view with another root type
        // throws ClassCastException.
        return new DialogFragmentCommonNoticeBinding((RelativeLayout) rootView, primaryButton,
            secondaryButton, titleView, messageView);
      }
      // getResourceName turns the failing id into its resource name for the message; for example,
      // a missing secondary button reports the name of the id assigned just before that lookup.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
