/*
 * Builds UserInfoViewModel instances from a user repository and a system repository taken from two
 * providers.
 */
package com.ym.bwwd.ui.user.info;

import com.ym.bwwd.data.repository.SystemRepository;
import com.ym.bwwd.data.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserInfoViewModel_Factory implements Factory<UserInfoViewModel> {
  public Provider<UserRepository> userRepositoryProvider;

  public Provider<SystemRepository> systemRepositoryProvider;

  @Override
  public UserInfoViewModel get() {
    // Each call asks both providers anew and returns a new view model; nothing is cached here.
    return instance(userRepositoryProvider.get(), systemRepositoryProvider.get());
  }

  /**
   * Lets callers that already hold both repositories build the view model without going through
   * the providers.
   */
  public static UserInfoViewModel instance(UserRepository userRepository,
      SystemRepository systemRepository) {
    return new UserInfoViewModel(userRepository, systemRepository);
  }
}
