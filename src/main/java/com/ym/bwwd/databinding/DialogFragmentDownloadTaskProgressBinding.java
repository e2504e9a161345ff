/*
 * Binds the dialog_fragment_download_task_progress layout to a LinearLayout root with two
 * TextViews and a ProgressBar. inflate produces the view and bind resolves the three children by
 * id. bind returns a binding only when all three exist and otherwise throws with the name of the
 * first missing id.
 */
package com.ym.bwwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.bwwd.R;

public final class DialogFragmentDownloadTaskProgressBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView percentText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView sizeText;

    /**
     * The constructor stores the given views as they are, without checks; bind is the path that
     * ensures they were found.
     */
    public DialogFragmentDownloadTaskProgressBinding(@NonNull LinearLayout rootView,
        @NonNull TextView percentText, @NonNull ProgressBar progressBar,
        @NonNull TextView sizeText) {
      this.rootView = rootView;
      this.percentText = percentText;
      this.progressBar = progressBar;
      this.sizeText = sizeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static DialogFragmentDownloadTaskProgressBinding inflate(
        @NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentDownloadTaskProgressBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Unattached inflation returns the new LinearLayout root itself; a true attachToParent then
      // adds it to parent, which must be non-null.
      View root = inflater.inflate(R.layout.dialog_fragment_download_task_progress, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static DialogFragmentDownloadTaskProgressBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        // Each id is assigned before its lookup so that a break leaves the failing value in id for
        // the message below.
        id = 2131230942;
        TextView percentText = ViewBindings.findChildViewById(rootView, id);
        if (percentText == null) {
          break missingId;
        }

        id = 2131230948;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
          break missingId;
        }

        id = 2131231831;
        TextView sizeText = ViewBindings.findChildViewById(rootView, id);
        if (sizeText == null) {
          break missingId;
        }

        // The cast requires the bound root to be a LinearLayout.
        return new DialogFragmentDownloadTaskProgressBinding((LinearLayout) rootView, percentText,
            progressBar, sizeText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
