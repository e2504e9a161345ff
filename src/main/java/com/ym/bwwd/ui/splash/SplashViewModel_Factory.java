/*
 * Dagger factory that builds a SplashViewModel from a SystemRepository and a UserRepository, each
 * supplied by its own provider.
 */
package com.ym.bwwd.ui.splash;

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
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * Both providers must be assigned before get runs; if either is null, get throws
   * NullPointerException.
   */
  public Provider<SystemRepository> systemRepositoryProvider;

  public Provider<UserRepository> userRepositoryProvider;

  @Override
  public SplashViewModel get() {
    // The providers are read in constructor parameter order, system repository first, and every
    // call returns a new SplashViewModel.
    return newInstance(systemRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static SplashViewModel newInstance(SystemRepository systemRepository,
      UserRepository userRepository) {
    return new SplashViewModel(systemRepository, userRepository);
  }
}
