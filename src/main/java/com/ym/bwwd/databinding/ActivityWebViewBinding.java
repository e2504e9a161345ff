/*
 * Wraps the web page screen. inflate builds R.layout.activity_web_view and passes its root to
 * bind. bind finds the toolbar and then the WebView by id, and returns them together with the
 * LinearLayout root. If either view is missing, bind throws a NullPointerException naming the
 * missing id instead of returning a partial binding.
 */
package com.ym.bwwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.bwwd.R;

/**
 * Binding for activity_web_view: a toolbar above the page.
 */
public final class ActivityWebViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final WebView webView;

    public ActivityWebViewBinding(@NonNull LinearLayout rootView,
        @NonNull Toolbar toolbar,
        @NonNull WebView webView) {
      this.rootView = rootView;
      this.toolbar = toolbar;
      this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches the root itself, so bind always receives the layout root.
      // addView below attaches it only on request, and only with a non-null parent.
      View root = inflater.inflate(R.layout.activity_web_view, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View rootView) {
      int id;
      // With two lookups, the message names the toolbar if it is absent and the webView otherwise.
      // The WebView is not searched at all once the toolbar is missing.
      missingId: {
        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }

        id = R.id.webView;
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
          break missingId;
        }

        // Requires a LinearLayout root; with any other root this cast throws ClassCastException.
        return new ActivityWebViewBinding((LinearLayout) rootView, toolbar, webView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
