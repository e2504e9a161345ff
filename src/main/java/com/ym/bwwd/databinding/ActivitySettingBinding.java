/*
 * Holds the nine views of the settings screen, and offers two ways to get them. inflate builds the
 * view tree from R.layout.activity_setting and hands its root to bind. bind can also wrap a tree
 * that was inflated elsewhere. bind looks up each child by id in a fixed order and stops at the
 * first one it cannot find, throwing an exception with that id's resource name. A binding that
 * bind returns therefore has every field set. The root must be a LinearLayout because bind casts
 * it, and callers use getRoot as the screen's view and the fields to attach listeners.
 */
package com.ym.bwwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.bwwd.R;

/**
 * Binds R.layout.activity_setting: the toolbar, the two sound switches and the rows below them.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The same object that bind received; getRoot returns it unchanged, so it is the view to place
   * on screen.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SwitchCompat gameSoundSwitch;

  @NonNull
  public final SwitchCompat backgroundMusicSwitch;

  @NonNull
  public final TextView userAgreementText;

  @NonNull
  public final TextView privacyPolicyText;

  @NonNull
  public final TextView contactUsText;

  /**
   * logoutButton and logoffButton are two separate TextViews, read from the two ids
   * R.id.logoutButton and R.id.logoffButton, so removing either id from the layout makes bind
   * throw.
   */
  @NonNull
  public final TextView logoutButton;

  @NonNull
  public final TextView logoffButton;

  public ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull SwitchCompat gameSoundSwitch, @NonNull SwitchCompat backgroundMusicSwitch,
      @NonNull TextView userAgreementText, @NonNull TextView privacyPolicyText,
      @NonNull TextView contactUsText, @NonNull TextView logoutButton,
      @NonNull TextView logoffButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.gameSoundSwitch = gameSoundSwitch;
    this.backgroundMusicSwitch = backgroundMusicSwitch;
    this.userAgreementText = userAgreementText;
    this.privacyPolicyText = privacyPolicyText;
    this.contactUsText = contactUsText;
    this.logoutButton = logoutButton;
    this.logoffButton = logoffButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching the root. The returned view is then always the layout's own root, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The one-argument inflate passes null and false, so it never enters this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so when a lookup returns null the break leaves id holding
    // exactly the view that is missing. For example, if the toolbar exists but gameSoundSwitch
    // does not, id is R.id.gameSoundSwitch when the block is left, and none of the later ids are
    // searched.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.gameSoundSwitch;
      SwitchCompat gameSoundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (gameSoundSwitch == null) {
        break missingId;
      }

      id = R.id.backgroundMusicSwitch;
      SwitchCompat backgroundMusicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (backgroundMusicSwitch == null) {
        break missingId;
      }

      id = R.id.userAgreementText;
      TextView userAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementText == null) {
        break missingId;
      }

      id = R.id.privacyPolicyText;
      TextView privacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      id = R.id.contactUsText;
      TextView contactUsText = ViewBindings.findChildViewById(rootView, id);
      if (contactUsText == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      TextView logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.logoffButton;
      TextView logoffButton = ViewBindings.findChildViewById(rootView, id);
      if (logoffButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The cast throws ClassCastException if
      // rootView is not a LinearLayout, even though every child was found.
      return new ActivitySettingBinding((LinearLayout) rootView, toolbar, gameSoundSwitch,
          backgroundMusicSwitch, userAgreementText, privacyPolicyText, contactUsText, logoutButton,
          logoffButton);
    }
    // getResourceName turns the int id into its package:type/name form, such as
    // com.ym.bwwd:id/gameSoundSwitch, so the message names the missing view rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
