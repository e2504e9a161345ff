/*
 * Gives typed access to the splash screen's views. The RelativeLayout root holds a FrameLayout
 * container, a login layout with its button, and an agreement checkbox with its text. inflate
 * builds R.layout.activity_splash and passes the root to bind. bind looks up the five children by
 * id and returns a binding with all of them set, or throws naming the first id it could not find.
 * bind also works on a tree inflated elsewhere, as long as its root is a RelativeLayout.
 */
package com.ym.bwwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.bwwd.R;

/**
 * Binding for activity_splash: the splash ad container and the WeChat login layout below it.
 */
public final class ActivitySplashBinding implements ViewBinding {
    /**
     * Returned unchanged by getRoot; all five other fields are views found below it.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout splashContainer;

    @NonNull
    public final LinearLayout loginLayout;

    @NonNull
    public final TextView loginButton;

    @NonNull
    public final CheckBox agreementCheckBox;

    @NonNull
    public final TextView agreementText;

    public ActivitySplashBinding(@NonNull RelativeLayout rootView,
        @NonNull FrameLayout splashContainer, @NonNull LinearLayout loginLayout,
        @NonNull TextView loginButton, @NonNull CheckBox agreementCheckBox,
        @NonNull TextView agreementText) {
      this.rootView = rootView;
      this.splashContainer = splashContainer;
      this.loginLayout = loginLayout;
      this.loginButton = loginButton;
      this.agreementCheckBox = agreementCheckBox;
      this.agreementText = agreementText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // parent is used here only to build layout params. attachToParent decides below whether the
      // root is actually added to it.
      View root = inflater.inflate(R.layout.activity_splash, parent, false);
      // A null parent with attachToParent true fails in addView. The one-argument overload always
      // passes false, so it is safe to call without a parent.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
      int id;
      // The labeled block lets any failed lookup jump straight to the error path with id still
      // naming the view it was looking for. The order of the lookups decides which id is reported
      // when several are missing: with both loginButton and agreementText absent, the message
      // names loginButton.
      missingId: {
        id = R.id.splashContainer;
        FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
        if (splashContainer == null) {
          break missingId;
        }

        id = R.id.loginLayout;
        LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
        if (loginLayout == null) {
          break missingId;
        }

        id = R.id.loginButton;
        TextView loginButton = ViewBindings.findChildViewById(rootView, id);
        if (loginButton == null) {
          break missingId;
        }

        id = R.id.agreementCheckBox;
        CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
        if (agreementCheckBox == null) {
          break missingId;
        }

        id = R.id.agreementText;
        TextView agreementText = ViewBindings.findChildViewById(rootView, id);
        if (agreementText == null) {
          break missingId;
        }

        // Only reached when none of the five lookups returned null. The cast requires the root to
        // be a RelativeLayout.
        return new ActivitySplashBinding((RelativeLayout) rootView, splashContainer, loginLayout,
            loginButton, agreementCheckBox, agreementText);
      }
      // Builds the message from the resource name of the id that failed, not from the bare int, so
      // the missing view can be traced back to the layout file.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
