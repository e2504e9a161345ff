/*
 * Holds the my-friend layout's root, toolbar, pull-to-refresh layout and the list inside it.
 * inflate creates the layout unattached, optionally adds it to the parent, and passes it to bind.
 * bind finds the toolbar, the refresh layout and the list in that order. The first one missing
 * raises a NullPointerException naming its resource, and no binding is created.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ym.bwwd.R;

/**
 * Binds R.layout.activity_my_friend: the toolbar, and the friend list inside its pull-to-refresh layout.
 */
public final class ActivityMyFriendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A SmartRefreshLayout from the refresh library; the layout must use that class or a subclass
   * under this ID.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityMyFriendBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is the layout's own root; the parent, if present,
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_my_friend, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFriendBinding bind(@NonNull View rootView) {
    // Set before each lookup so a failed one can be reported by name.
    int id;
    // A missing view breaks out of this block; the return inside it runs only when all three views
    // are found.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The list is looked up separately from the refresh layout, since each is found by its own
      // ID under the root.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findChildViewById searches descendants of the root, so the list is found even when nested
      // inside the refresh layout.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout.
      return new ActivityMyFriendBinding((LinearLayout) rootView, toolbar, refreshLayout,
          recyclerView);
    }
    // Turns the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
