/*
 * Binds the item_ad_native_express layout, whose root is a TTNativeAdView from the ad library.
 * bind casts the root to TTNativeAdView for two fields and looks up a single FrameLayout child by
 * id. The binding is returned only when that child exists; otherwise bind throws with its resource
 * name.
 */
package com.ym.bwwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bytedance.msdk.api.format.TTNativeAdView;
import com.ym.bwwd.R;

public final class ItemAdNativeExpressBinding implements ViewBinding {
  @NonNull
  public final TTNativeAdView rootView;

  @NonNull
  public final TTNativeAdView adView;

  @NonNull
  public final FrameLayout adContainer;

  public ItemAdNativeExpressBinding(@NonNull TTNativeAdView rootView,
      @NonNull TTNativeAdView adView, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.adView = adView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public TTNativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdNativeExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdNativeExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached in every case; attaching to parent happens below only when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_ad_native_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdNativeExpressBinding bind(@NonNull View rootView) {
    // The root view itself is the ad view
    TTNativeAdView adView = (TTNativeAdView) rootView;

    int id;
    // The cast above runs before any lookup, so a root of another type throws ClassCastException
    // before the missing-id check is reached.
    missingId: {
      id = 2131230991;
      // The lookup searches only the root's descendants, so this FrameLayout must be nested inside
      // the ad view, not be the root.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // rootView and adView hold the same object here: the root cast once more and the adView
      // local.
      return new ItemAdNativeExpressBinding((TTNativeAdView) rootView, adView, adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
