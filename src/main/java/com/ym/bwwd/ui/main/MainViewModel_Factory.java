/*
 * Dagger factory that creates a MainViewModel from the UserRepository that its provider supplies.
 */
package com.ym.bwwd.ui.main;

import com.ym.bwwd.data.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * This field must be assigned before get runs, or get throws NullPointerException.
   */
  public Provider<UserRepository> userRepositoryProvider;

  @Override
  public MainViewModel get() {
    // Each call takes a repository from the provider and builds a new MainViewModel, with nothing
    // cached between calls.
    return newInstance(userRepositoryProvider.get());
  }

  public static MainViewModel newInstance(UserRepository userRepository) {
    return new MainViewModel(userRepository);
  }
}
