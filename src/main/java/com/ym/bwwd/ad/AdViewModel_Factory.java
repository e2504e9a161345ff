/*
 * Creates AdViewModel for Dagger: get() takes a UserRepository from userRepositoryProvider on each
 * call and hands it to newInstance, so every call yields a new view model; the provider must be
 * assigned first.
 */
package com.ym.bwwd.ad;

import com.ym.bwwd.data.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdViewModel_Factory implements Factory<AdViewModel> {
  public Provider<UserRepository> userRepositoryProvider;

  @Override
  public AdViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static AdViewModel newInstance(UserRepository userRepository) {
    return new AdViewModel(userRepository);
  }
}
