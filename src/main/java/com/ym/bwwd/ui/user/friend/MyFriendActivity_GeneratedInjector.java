/*
 * Entry point in the activity component. Hilt_MyFriendActivity casts its component to this type to
 * inject a MyFriendActivity's members.
 */
package com.ym.bwwd.ui.user.friend;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyFriendActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MyFriendActivity_GeneratedInjector {
  void injectMyFriendActivity(MyFriendActivity myFriendActivity);
}
