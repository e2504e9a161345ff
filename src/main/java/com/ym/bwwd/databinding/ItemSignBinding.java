/*
 * Binds one sign item row: two text views and a nested RelativeLayout, all under a RelativeLayout
 * root. The inflate overloads create the row and pass it to bind. bind looks up the three children
 * in order and throws on the first one it cannot find.
 */
package com.ym.bwwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.bwwd.R;

public final class ItemSignBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * A nested container, separate from rootView even though both are RelativeLayouts; bind requires
   * a child carrying this id.
   */
  @NonNull
  public final RelativeLayout signLayout;

  public ItemSignBinding(@NonNull RelativeLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull RelativeLayout signLayout) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.signLayout = signLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row root instead of parent, and the row root is what
    // bind must receive.
    View root = inflater.inflate(R.layout.item_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is first text, second text, then signLayout. An absent view breaks out with id
    // still set to its value.
    missingId: {
      id = 2131230917;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131231856;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131231907;
      RelativeLayout signLayout = ViewBindings.findChildViewById(rootView, id);
      if (signLayout == null) {
        break missingId;
      }

      // Only rootView is cast here; signLayout's type comes from the typed lookup above.
      return new ItemSignBinding((RelativeLayout) rootView, firstText, secondText, signLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
