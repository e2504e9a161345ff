/*
 * Builds MyFriendViewModel instances for injection: get() fetches a ShareRepository from
 * repositoryProvider on each call and passes it to newInstance, which invokes the constructor.
 */
package com.ym.bwwd.ui.user.friend;

import com.ym.bwwd.data.repository.ShareRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyFriendViewModel_Factory implements Factory<MyFriendViewModel> {
  public Provider<ShareRepository> repositoryProvider;

  @Override
  public MyFriendViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Builds the view model directly from a repository the caller already has.
   */
  public static MyFriendViewModel newInstance(ShareRepository repository) {
    return new MyFriendViewModel(repository);
  }
}
