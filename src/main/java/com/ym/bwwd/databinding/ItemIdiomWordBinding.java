/*
 * Wraps a single-word cell whose only looked-up child is one text view under a RelativeLayout
 * root. Inflation always goes through bind, which fails fast when that text view cannot be found.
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

public final class ItemIdiomWordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView wordText;

  public ItemIdiomWordBinding(@NonNull RelativeLayout rootView, @NonNull TextView wordText) {
    this.rootView = rootView;
    this.wordText = wordText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIdiomWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdiomWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Adding the cell to it is left to the check below, so
    // bind receives the cell root.
    View root = inflater.inflate(R.layout.item_idiom_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdiomWordBinding bind(@NonNull View rootView) {
    int id;
    // With one child there is just one break point; when it is taken, id already holds the
    // looked-up value used for the message.
    missingId: {
      id = 2131231041;
      TextView wordText = ViewBindings.findChildViewById(rootView, id);
      if (wordText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is any type other than RelativeLayout.
      return new ItemIdiomWordBinding((RelativeLayout) rootView, wordText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
