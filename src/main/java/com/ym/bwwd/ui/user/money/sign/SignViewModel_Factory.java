/*
 * Creates SignViewModel instances for Dagger by taking a MoneyRepository from a provider on each
 * request.
 */
package com.ym.bwwd.ui.user.money.sign;

import com.ym.bwwd.data.repository.MoneyRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignViewModel_Factory implements Factory<SignViewModel> {
  public Provider<MoneyRepository> moneyRepositoryProvider;

  /**
   * Static path that builds the view model directly from a repository that is already resolved.
   */
  public static SignViewModel newInstance(MoneyRepository moneyRepository) {
    return new SignViewModel(moneyRepository);
  }

  @Override
  public SignViewModel get() {
    // Calls the provider again on each get, so each call returns a new view model.
    return newInstance(moneyRepositoryProvider.get());
  }
}
