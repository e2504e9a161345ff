/*
 * Holds the wallet layout's root and its twelve required child views, with one ImageView and one
 * RecyclerView among TextViews. inflate creates the layout unattached, adds it to the parent only
 * on request, and passes it to bind. bind looks up the views in field order and stops at the first
 * one missing. It then throws a NullPointerException naming that resource, so no partly filled
 * binding ever exists.
 */
package com.ym.bwwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.bwwd.R;

/**
 * Binds R.layout.activity_my_wallet: the toolbar, the balance card, the record links, the replenish
 * and withdraw buttons, the withdraw amounts and the rules texts, all required.
 */
public final class ActivityMyWalletBinding implements ViewBinding {
  /**
   * The layout root; getRoot() returns it typed as LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound as a TextView despite the icon name, so the layout must use a TextView here.
   */
  @NonNull
  public final TextView rightIcon;

  /**
   * The only ImageView in this binding; a view of another class under this ID fails on the cast in
   * bind.
   */
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView cardText;

  @NonNull
  public final TextView cardArrow;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView amountText;

  /**
   * Also bound as a TextView, so the layout must declare a TextView under this ID even though the
   * name mentions an image.
   */
  @NonNull
  public final TextView lookVideoReplenishImage;

  @NonNull
  public final TextView expenseText;

  /**
   * The RecyclerView that shows the list; it needs its own adapter, set by the code that uses this
   * binding.
   */
  @NonNull
  public final RecyclerView transactionList;

  /**
   * Another TextView despite its name; changing the view class in the layout means changing this
   * field type too.
   */
  @NonNull
  public final TextView withdrawImage;

  @NonNull
  public final TextView incomeText;

  /**
   * Parameters follow the same order as the lookups in bind; a new view means updating the field,
   * this constructor and bind together.
   */
  public ActivityMyWalletBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView rightIcon, @NonNull ImageView leftIcon, @NonNull TextView cardText,
      @NonNull TextView cardArrow, @NonNull TextView balanceText, @NonNull TextView amountText,
      @NonNull TextView lookVideoReplenishImage, @NonNull TextView expenseText,
      @NonNull RecyclerView transactionList, @NonNull TextView withdrawImage,
      @NonNull TextView incomeText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rightIcon = rightIcon;
    this.leftIcon = leftIcon;
    this.cardText = cardText;
    this.cardArrow = cardArrow;
    this.balanceText = balanceText;
    this.amountText = amountText;
    this.lookVideoReplenishImage = lookVideoReplenishImage;
    this.expenseText = expenseText;
    this.transactionList = transactionList;
    this.withdrawImage = withdrawImage;
    this.incomeText = incomeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller installs the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the layout root; addView below attaches it only when the
    // caller asks.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    // A true flag with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it identifies the missing view.
    int id;
    // Each failed lookup jumps past the return to the exception; only a full set of twelve views
    // builds the binding.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches only the root's descendants and returns null when nothing
      // matches.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      TextView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      // The result is cast to ImageView on assignment, so a TextView under this ID throws
      // ClassCastException rather than breaking out.
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.cardText;
      TextView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      id = R.id.cardArrow;
      TextView cardArrow = ViewBindings.findChildViewById(rootView, id);
      if (cardArrow == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.lookVideoReplenishImage;
      TextView lookVideoReplenishImage = ViewBindings.findChildViewById(rootView, id);
      if (lookVideoReplenishImage == null) {
        break missingId;
      }

      id = R.id.expenseText;
      TextView expenseText = ViewBindings.findChildViewById(rootView, id);
      if (expenseText == null) {
        break missingId;
      }

      id = R.id.transactionList;
      // Must resolve to a RecyclerView or a subclass, or the assignment cast fails.
      RecyclerView transactionList = ViewBindings.findChildViewById(rootView, id);
      if (transactionList == null) {
        break missingId;
      }

      id = R.id.withdrawImage;
      TextView withdrawImage = ViewBindings.findChildViewById(rootView, id);
      if (withdrawImage == null) {
        break missingId;
      }

      id = R.id.incomeText;
      // Last lookup; if only this view is absent, the exception names the income text's resource.
      TextView incomeText = ViewBindings.findChildViewById(rootView, id);
      if (incomeText == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ActivityMyWalletBinding((LinearLayout) rootView, toolbar, rightIcon, leftIcon,
          cardText, cardArrow, balanceText, amountText, lookVideoReplenishImage, expenseText,
          transactionList, withdrawImage, incomeText);
    }
    // Resolves the last ID tried, the one that failed, to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
