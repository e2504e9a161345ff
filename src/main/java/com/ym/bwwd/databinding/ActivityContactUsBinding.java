/*
 * Holds the contact-us layout's root and three required child views in public final fields.
 * inflate builds the layout without attaching it, optionally adds it to the parent, then passes
 * the root to bind. bind looks up each view by ID in a fixed order. The first view it cannot find
 * stops the lookup and raises a NullPointerException naming that ID's resource.
 */
package com.ym.bwwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.bwwd.R;

/**
 * Binds R.layout.activity_contact_us: the toolbar, the official QQ group and its join button.
 */
public final class ActivityContactUsBinding implements ViewBinding {
  /**
   * The inflated root, returned unchanged by getRoot().
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView qqGroupText;

  @NonNull
  public final TextView joinQqGroupButton;

  public ActivityContactUsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView qqGroupText, @NonNull TextView joinQqGroupButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.qqGroupText = qqGroupText;
    this.joinQqGroupButton = joinQqGroupButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the addView branch is never reached from here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and added by hand, so this returns the inflated root
    // rather than the parent; a non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it names the missing
    // view.
    int id;
    // Any missing view breaks out of this labeled block to the error path below; only a complete
    // set reaches the return.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.qqGroupText;
      TextView qqGroupText = ViewBindings.findChildViewById(rootView, id);
      if (qqGroupText == null) {
        break missingId;
      }

      id = R.id.joinQqGroupButton;
      TextView joinQqGroupButton = ViewBindings.findChildViewById(rootView, id);
      if (joinQqGroupButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with any other root type throws
      // ClassCastException here.
      return new ActivityContactUsBinding((LinearLayout) rootView, toolbar, qqGroupText,
          joinQqGroupButton);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
