/*
 * Holds the download-task-record layout's root, toolbar and record list. inflate creates the
 * layout unattached, adds it to the parent only on request, and passes it to bind. bind finds the
 * toolbar first and then the list; the first one missing ends the search with a
 * NullPointerException naming its resource.
 */
package com.ym.bwwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.bwwd.R;

/**
 * Holds the views of activity_download_task_record: the toolbar and the record list.
 */
public final class ActivityDownloadTaskRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityDownloadTaskRecordBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadTaskRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root comes back detached from any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadTaskRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the layout root that bind expects; adding the view to
    // the parent happens in the next step.
    View root = inflater.inflate(R.layout.activity_download_task_record, parent, false);
    // A true flag with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadTaskRecordBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can report whichever ID failed.
    int id;
    // Breaking from this block skips the return and falls through to the exception.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findChildViewById returns the view as the type of the variable it is assigned to, so a
      // view of another class under this ID throws ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other root class fails on this cast.
      return new ActivityDownloadTaskRecordBinding((LinearLayout) rootView, toolbar, recyclerView);
    }
    // Produces the resource name of the last ID tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
