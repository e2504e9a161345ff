/*
 * Entry point in the fragment component. The Hilt fragment base class casts its component to this
 * type to inject an InviteFriendDialogFragment's members.
 */
package com.ym.bwwd.ui.user.friend;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InviteFriendDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InviteFriendDialogFragment_GeneratedInjector {
  void injectInviteFriendDialogFragment(
      InviteFriendDialogFragment inviteFriendDialogFragment);
}
