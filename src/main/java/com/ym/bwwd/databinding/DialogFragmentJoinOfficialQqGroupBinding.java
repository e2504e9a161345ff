/*
 * Binds the dialog_fragment_join_official_qq_group layout to a RelativeLayout root with two
 * ImageViews, two TextViews and an REditText. inflate builds the tree and hands it to bind, which
 * resolves the five children by id in a fixed order. The binding is created only when each lookup
 * returns a view; the first failure ends binding with a NullPointerException that names that id.
 */
package com.ym.bwwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.REditText;
import com.ym.bwwd.R;

public final class DialogFragmentJoinOfficialQqGroupBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView descView;

    @NonNull
    public final ImageView qrImage;

    /**
     * The binding only exposes this REditText; reading its text or listening for changes is left
     * to the caller.
     */
    @NonNull
    public final REditText groupInput;

    public DialogFragmentJoinOfficialQqGroupBinding(@NonNull RelativeLayout rootView,
        @NonNull ImageView iconView, @NonNull TextView titleView, @NonNull TextView descView,
        @NonNull ImageView qrImage, @NonNull REditText groupInput) {
      this.rootView = rootView;
      this.iconView = iconView;
      this.titleView = titleView;
      this.descView = descView;
      this.qrImage = qrImage;
      this.groupInput = groupInput;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static DialogFragmentJoinOfficialQqGroupBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentJoinOfficialQqGroupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // parent is used only for layout params here; with attachToParent true, the next lines add
      // the root by hand, so parent must then be non-null.
      View root = inflater.inflate(R.layout.dialog_fragment_join_official_qq_group, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static DialogFragmentJoinOfficialQqGroupBinding bind(@NonNull View rootView) {
      int id;
      // Any failed lookup below breaks to the shared exit after this block, with id holding the
      // value that was being searched for.
      missingId: {
        id = 2131230930;
        ImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
          break missingId;
        }

        id = 2131230988;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
          break missingId;
        }

        id = 2131230989;
        TextView descView = ViewBindings.findChildViewById(rootView, id);
        if (descView == null) {
          break missingId;
        }

        id = 2131231074;
        ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
        if (qrImage == null) {
          break missingId;
        }

        id = 2131231835;
        REditText groupInput = ViewBindings.findChildViewById(rootView, id);
        if (groupInput == null) {
          break missingId;
        }

        // Reached only after five successful lookups; the root must be a RelativeLayout for this
        // cast.
        return new DialogFragmentJoinOfficialQqGroupBinding((RelativeLayout) rootView, iconView,
            titleView, descView, qrImage, groupInput);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
