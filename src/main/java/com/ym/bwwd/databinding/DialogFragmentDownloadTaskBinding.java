/*
 * Binds the dialog_fragment_download_task layout: a RelativeLayout root plus nine child views,
 * among them images, text, a LinearLayout, a ProgressBar, a RecyclerView and an RTextView. inflate
 * creates the tree and passes it to bind. bind resolves the nine children one by one and
 * constructs the binding only after all are found. If any lookup fails, no binding is created and
 * a NullPointerException carries the resource name of the missing id.
 */
package com.ym.bwwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.ym.bwwd.R;

/**
 * Fields are final and assigned only in the constructor, so a binding keeps pointing at the same
 * views after it is created.
 */
public final class DialogFragmentDownloadTaskBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final RecyclerView taskList;

    @NonNull
    public final RTextView actionButton;

    @NonNull
    public final ImageView bannerImage;

    public DialogFragmentDownloadTaskBinding(@NonNull RelativeLayout rootView,
        @NonNull ImageView iconView, @NonNull TextView titleView,
        @NonNull LinearLayout progressLayout, @NonNull TextView statusView,
        @NonNull ProgressBar progressBar, @NonNull ImageView closeIcon,
        @NonNull RecyclerView taskList, @NonNull RTextView actionButton,
        @NonNull ImageView bannerImage) {
      this.rootView = rootView;
      this.iconView = iconView;
      this.titleView = titleView;
      this.progressLayout = progressLayout;
      this.statusView = statusView;
      this.progressBar = progressBar;
      this.closeIcon = closeIcon;
      this.taskList = taskList;
      this.actionButton = actionButton;
      this.bannerImage = bannerImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static DialogFragmentDownloadTaskBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentDownloadTaskBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed here for layout params only; when attachToParent is true, the addView
      // call below requires a non-null parent.
      View root = inflater.inflate(R.layout.dialog_fragment_download_task, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static DialogFragmentDownloadTaskBinding bind(@NonNull View rootView) {
      // id is declared outside the labeled block so its last assigned value is still readable
      // after a break, where it identifies which of the nine lookups failed.
      int id;
      missingId: {
        // Lookups run in this order and stop at the first miss, so if both the first and the last
        // children are absent, only the first one's id is reported.
        id = 2131230930;
        ImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
          break missingId;
        }

        id = 2131230939;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
          break missingId;
        }

        id = 2131230940;
        LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
        if (progressLayout == null) {
          break missingId;
        }

        id = 2131230941;
        TextView statusView = ViewBindings.findChildViewById(rootView, id);
        if (statusView == null) {
          break missingId;
        }

        id = 2131230945;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
          break missingId;
        }

        id = 2131230946;
        ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
        if (closeIcon == null) {
          break missingId;
        }

        id = 2131230950;
        RecyclerView taskList = ViewBindings.findChildViewById(rootView, id);
        if (taskList == null) {
          break missingId;
        }

        id = 2131230952;
        RTextView actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
          break missingId;
        }

        id = 2131230992;
        ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
        if (bannerImage == null) {
          break missingId;
        }

        // Reaching here means all nine lookups returned views; the root cast requires the bound
        // view to be a RelativeLayout.
        return new DialogFragmentDownloadTaskBinding((RelativeLayout) rootView, iconView, titleView,
            progressLayout, statusView, progressBar, closeIcon, taskList, actionButton,
            bannerImage);
      }
      // The message is built from the resource name rather than the numeric id, looked up through
      // the resources of rootView.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
