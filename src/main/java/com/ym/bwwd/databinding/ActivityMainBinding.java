/*
 * Holds the home screen layout's root and its thirteen required child views: texts, the word list
 * and the entry buttons. inflate creates the layout unattached, adds it to the parent when asked,
 * then calls bind. bind checks each ID in the order the fields are declared. It stops at the first
 * view it cannot find and throws a NullPointerException naming that resource, so when several
 * views are missing, only the earliest in this order is reported.
 */
package com.ym.bwwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.bwwd.R;

/**
 * Binding for activity_main, the home screen: balance, energy, the idiom and its words, and the entries.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The LinearLayout root; getRoot() returns it as that type rather than as a plain View.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView energyText;

  @NonNull
  public final TextView receiveEnergyText;

  @NonNull
  public final TextView idiomText;

  /**
   * The only RecyclerView here; the ID must point to a RecyclerView or its subclass, or bind fails
   * with a cast error.
   */
  @NonNull
  public final RecyclerView wordRecycler;

  /**
   * The entry buttons from here down are all bound as TextView, so the layout must declare each as
   * a TextView or a subclass of it.
   */
  @NonNull
  public final TextView walletButton;

  @NonNull
  public final TextView signButton;

  @NonNull
  public final TextView luckDrawButton;

  @NonNull
  public final TextView voucherBankButton;

  @NonNull
  public final TextView inviteFriendButton;

  @NonNull
  public final TextView downloadTaskButton;

  @NonNull
  public final TextView autoWithdrawButton;

  @NonNull
  public final TextView settingButton;

  /**
   * The argument order matches the lookup order in bind; adding a view means updating the fields,
   * this constructor and bind together.
   */
  public ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull TextView balanceText, @NonNull TextView energyText, @NonNull TextView receiveEnergyText, @NonNull TextView idiomText, @NonNull RecyclerView wordRecycler, @NonNull TextView walletButton, @NonNull TextView signButton, @NonNull TextView luckDrawButton, @NonNull TextView voucherBankButton, @NonNull TextView inviteFriendButton, @NonNull TextView downloadTaskButton, @NonNull TextView autoWithdrawButton, @NonNull TextView settingButton) {
    this.rootView = rootView;
    this.balanceText = balanceText;
    this.energyText = energyText;
    this.receiveEnergyText = receiveEnergyText;
    this.idiomText = idiomText;
    this.wordRecycler = wordRecycler;
    this.walletButton = walletButton;
    this.signButton = signButton;
    this.luckDrawButton = luckDrawButton;
    this.voucherBankButton = voucherBankButton;
    this.inviteFriendButton = inviteFriendButton;
    this.downloadTaskButton = downloadTaskButton;
    this.autoWithdrawButton = autoWithdrawButton;
    this.settingButton = settingButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches, so the caller receives a detached root to install
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout root as the return value while still using
    // parent for layout params, if given.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so the exception below names the exact view that failed.
    int id;
    // Every failed lookup breaks to the same error path; only when all thirteen views are found
    // does the constructor run.
    missingId: {
      id = R.id.balanceText;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.energyText;
      TextView energyText = ViewBindings.findChildViewById(rootView, id);
      if (energyText == null) {
        break missingId;
      }

      id = R.id.receiveEnergyText;
      TextView receiveEnergyText = ViewBindings.findChildViewById(rootView, id);
      if (receiveEnergyText == null) {
        break missingId;
      }

      id = R.id.idiomText;
      TextView idiomText = ViewBindings.findChildViewById(rootView, id);
      if (idiomText == null) {
        break missingId;
      }

      id = R.id.wordRecycler;
      // The result is cast to the variable's type, so a non-RecyclerView under this ID throws
      // ClassCastException instead of returning null.
      RecyclerView wordRecycler = ViewBindings.findChildViewById(rootView, id);
      if (wordRecycler == null) {
        break missingId;
      }

      id = R.id.walletButton;
      TextView walletButton = ViewBindings.findChildViewById(rootView, id);
      if (walletButton == null) {
        break missingId;
      }

      id = R.id.signButton;
      TextView signButton = ViewBindings.findChildViewById(rootView, id);
      if (signButton == null) {
        break missingId;
      }

      id = R.id.luckDrawButton;
      TextView luckDrawButton = ViewBindings.findChildViewById(rootView, id);
      if (luckDrawButton == null) {
        break missingId;
      }

      id = R.id.voucherBankButton;
      TextView voucherBankButton = ViewBindings.findChildViewById(rootView, id);
      if (voucherBankButton == null) {
        break missingId;
      }

      id = R.id.inviteFriendButton;
      TextView inviteFriendButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendButton == null) {
        break missingId;
      }

      id = R.id.downloadTaskButton;
      TextView downloadTaskButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadTaskButton == null) {
        break missingId;
      }

      id = R.id.autoWithdrawButton;
      TextView autoWithdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (autoWithdrawButton == null) {
        break missingId;
      }

      // Last lookup; if only this view is absent, the error names the setting button's resource.
      id = R.id.settingButton;
      TextView settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so changing the layout's root type breaks this
      // line.
      return new ActivityMainBinding((LinearLayout) rootView, balanceText, energyText, receiveEnergyText, idiomText, wordRecycler, walletButton, signButton, luckDrawButton, voucherBankButton, inviteFriendButton, downloadTaskButton, autoWithdrawButton, settingButton);
    }
    // getResourceName resolves the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
