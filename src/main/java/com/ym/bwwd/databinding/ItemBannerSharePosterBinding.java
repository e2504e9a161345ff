/*
 * Binds the item_banner_share_poster layout: a RelativeLayout root holding two ImageViews and an
 * inner RelativeLayout. inflate creates the view tree detached, adds it to the parent only on
 * request, and passes the root to bind. bind checks the three ids in order and either returns the
 * binding or throws naming the first view it could not find.
 */
package com.ym.bwwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.bwwd.R;

public final class ItemBannerSharePosterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final ImageView imageTwo;

  public ItemBannerSharePosterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageOne, @NonNull RelativeLayout layoutContainer,
      @NonNull ImageView imageTwo) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.layoutContainer = layoutContainer;
    this.imageTwo = imageTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's own root; parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.item_banner_share_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerSharePosterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so if the inner RelativeLayout is missing after imageOne was
    // found, the error names the inner RelativeLayout's id.
    missingId: {
      id = 2131231826;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131231827;
      RelativeLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = 2131231836;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout, separate from the inner
      // RelativeLayout found above.
      return new ItemBannerSharePosterBinding((RelativeLayout) rootView, imageOne,
          layoutContainer, imageTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
