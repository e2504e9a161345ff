/*
 * Holds typed references to the four text views of one download-task record row, found under a
 * root RRelativeLayout. Callers either inflate the layout through one of the inflate overloads,
 * which both end in bind, or pass an already inflated view straight to bind. bind either returns a
 * complete holder or throws, so a returned binding never has a missing field.
 */
package com.ym.bwwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RRelativeLayout;
import com.ym.bwwd.R;

public final class ItemDownloadTaskRecordBinding implements ViewBinding {
  @NonNull
  public final RRelativeLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  public ItemDownloadTaskRecordBinding(@NonNull RRelativeLayout rootView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadTaskRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are built from a container and the row is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadTaskRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is done
    // below with addView, because inflating with attach true would return the parent instead of
    // the row root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_download_task_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadTaskRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the view that was
    // absent. Lookups run in this order, and only the first missing view is reported.
    missingId: {
      id = 2131230823;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131230843;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131230844;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131231948;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not an RRelativeLayout.
      return new ItemDownloadTaskRecordBinding((RRelativeLayout) rootView, firstText, secondText,
          thirdText, fourthText);
    }
    // Reached only through a break: the stored numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
