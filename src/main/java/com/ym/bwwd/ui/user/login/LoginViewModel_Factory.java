/*
 * Builds LoginViewModel instances from a user repository taken from a provider.
 */
package com.ym.bwwd.ui.user.login;

import com.ym.bwwd.data.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  public Provider<UserRepository> userRepositoryProvider;

  @Override
  public LoginViewModel get() {
    // Every call takes a repository from the provider and returns a new view model.
    return instance(userRepositoryProvider.get());
  }

  /**
   * Lets code that already holds a repository build the view model directly.
   */
  public static LoginViewModel instance(UserRepository userRepository) {
    return new LoginViewModel(userRepository);
  }
}
