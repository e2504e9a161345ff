/*
 * Builds AutoWithdrawViewModel instances for Dagger: get pulls a MoneyRepository from
 * repositoryProvider and passes it to newInstance, which simply calls the constructor.
 */
package com.ym.bwwd.ui.user.money.wallet;

import com.ym.bwwd.data.repository.MoneyRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoWithdrawViewModel_Factory implements Factory<AutoWithdrawViewModel> {
  /**
   * get dereferences this without a null check, so it must hold a provider before the first call.
   */
  public Provider<MoneyRepository> repositoryProvider;

  @Override
  public AutoWithdrawViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static AutoWithdrawViewModel newInstance(MoneyRepository repository) {
    return new AutoWithdrawViewModel(repository);
  }
}
