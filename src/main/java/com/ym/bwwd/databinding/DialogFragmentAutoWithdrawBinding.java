/*
 * Binds the dialog_fragment_auto_withdraw layout to typed fields: a RelativeLayout root and one
 * TextView child. Both inflate overloads end in bind, which finds the child by id and throws if it
 * is missing, so any binding bind returns holds no null view.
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

public final class DialogFragmentAutoWithdrawBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView textView;

    public DialogFragmentAutoWithdrawBinding(@NonNull RelativeLayout rootView,
        @NonNull TextView textView) {
      this.rootView = rootView;
      this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static DialogFragmentAutoWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentAutoWithdrawBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false here still lets parent supply layout params, but the call returns the
      // inflated root rather than parent; when attachToParent is true, parent must be non-null.
      View root = inflater.inflate(R.layout.dialog_fragment_auto_withdraw, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static DialogFragmentAutoWithdrawBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = 2131230831;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        // On a miss, id keeps the value that was searched for, and the code after the block names
        // it in the exception.
        if (textView == null) {
          break missingId;
        }

        return new DialogFragmentAutoWithdrawBinding((RelativeLayout) rootView, textView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
