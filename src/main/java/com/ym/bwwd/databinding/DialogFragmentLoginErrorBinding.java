/*
 * Binds the dialog_fragment_login_error layout to a RelativeLayout root with two TextViews, two
 * ImageViews and a LinearLayout. inflate produces the view tree, and bind looks up the five
 * children by id in the order shown before constructing the binding. A failed lookup skips
 * construction and throws a NullPointerException with the resource name of that id.
 */
package com.ym.bwwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.bwwd.R;

public final class DialogFragmentLoginErrorBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView errorIcon;

    @NonNull
    public final TextView messageView;

    /**
     * The parameter order must match the argument order bind uses, since several parameters share
     * a type and a swap would still compile.
     */
    public DialogFragmentLoginErrorBinding(@NonNull RelativeLayout rootView,
        @NonNull TextView titleView, @NonNull ImageView iconView,
        @NonNull LinearLayout contentLayout, @NonNull ImageView errorIcon,
        @NonNull TextView messageView) {
      this.rootView = rootView;
      this.titleView = titleView;
      this.iconView = iconView;
      this.contentLayout = contentLayout;
      this.errorIcon = errorIcon;
      this.messageView = messageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static DialogFragmentLoginErrorBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentLoginErrorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false returns the inflated root rather than parent; when attachToParent is true,
      // the addView call below requires a non-null parent.
      View root = inflater.inflate(R.layout.dialog_fragment_login_error, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static DialogFragmentLoginErrorBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = 2131230907;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
          break missingId;
        }

        // id is overwritten before each lookup; after a break it holds only the last value tried,
        // which is the one that was missing.
        id = 2131231074;
        ImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
          break missingId;
        }

        id = 2131231075;
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
          break missingId;
        }

        id = 2131231078;
        ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
        if (errorIcon == null) {
          break missingId;
        }

        id = 2131231697;
        TextView messageView = ViewBindings.findChildViewById(rootView, id);
        if (messageView == null) {
          break missingId;
        }

        // Reached only when all five views were found; the root must be a RelativeLayout for the
        // cast.
        return new DialogFragmentLoginErrorBinding((RelativeLayout) rootView, titleView, iconView,
            contentLayout, errorIcon, messageView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
