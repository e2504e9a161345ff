/*
 * Binds the dialog_fragment_invite_friend layout to a LinearLayout root and seven child views:
 * three ImageViews, two TextViews, an RTextView and a RecyclerView. Both inflate overloads end in
 * bind, which checks the seven ids in order and constructs the binding only when each one is
 * found. A missing child stops binding at that point and raises a NullPointerException naming its
 * resource id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.ym.bwwd.R;

public final class DialogFragmentInviteFriendBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView avatarIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final RTextView inviteButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RecyclerView friendList;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView bannerImage;

    public DialogFragmentInviteFriendBinding(@NonNull LinearLayout rootView,
        @NonNull ImageView avatarIcon, @NonNull ImageView closeIcon,
        @NonNull RTextView inviteButton, @NonNull TextView titleView,
        @NonNull RecyclerView friendList, @NonNull TextView countText,
        @NonNull ImageView bannerImage) {
      this.rootView = rootView;
      this.avatarIcon = avatarIcon;
      this.closeIcon = closeIcon;
      this.inviteButton = inviteButton;
      this.titleView = titleView;
      this.friendList = friendList;
      this.countText = countText;
      this.bannerImage = bannerImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    /**
     * This overload passes no parent, so the inflater has no container from which to build layout
     * params for the returned root.
     */
    @NonNull
    public static DialogFragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false keeps the inflated root as the return value, while parent, if given, still
      // supplies layout params; when attachToParent is true, parent must be non-null.
      View root = inflater.inflate(R.layout.dialog_fragment_invite_friend, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static DialogFragmentInviteFriendBinding bind(@NonNull View rootView) {
      // A single id variable serves all seven lookups; it is written before each search so that
      // after a break it names the view that was not found.
      int id;
      missingId: {
        id = 2131230930;
        ImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
        if (avatarIcon == null) {
          break missingId;
        }

        id = 2131231056;
        ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
        if (closeIcon == null) {
          break missingId;
        }

        id = 2131231058;
        RTextView inviteButton = ViewBindings.findChildViewById(rootView, id);
        if (inviteButton == null) {
          break missingId;
        }

        id = 2131231059;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
          break missingId;
        }

        // The result type comes from the variable it is assigned to, so a view with this id but a
        // different class throws ClassCastException instead of breaking out.
        id = 2131231061;
        RecyclerView friendList = ViewBindings.findChildViewById(rootView, id);
        if (friendList == null) {
          break missingId;
        }

        id = 2131231067;
        TextView countText = ViewBindings.findChildViewById(rootView, id);
        if (countText == null) {
          break missingId;
        }

        id = 2131232078;
        ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
        if (bannerImage == null) {
          break missingId;
        }

        // All seven lookups succeeded here; the root itself must be a LinearLayout for the cast.
        return new DialogFragmentInviteFriendBinding((LinearLayout) rootView, avatarIcon, closeIcon,
            inviteButton, titleView, friendList, countText, bannerImage);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
