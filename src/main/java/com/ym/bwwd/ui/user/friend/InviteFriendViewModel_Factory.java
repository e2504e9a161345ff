/*
 * Builds InviteFriendViewModel instances for injection: get() takes a fresh ShareRepository from
 * repositoryProvider on each call and hands it to newInstance, which calls the constructor.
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
public final class InviteFriendViewModel_Factory implements Factory<InviteFriendViewModel> {
  public Provider<ShareRepository> repositoryProvider;

  @Override
  public InviteFriendViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Lets callers holding a ShareRepository build the view model without a provider.
   */
  public static InviteFriendViewModel newInstance(ShareRepository repository) {
    return new InviteFriendViewModel(repository);
  }
}
