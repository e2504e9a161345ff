/*
 * Builds MyWalletViewModel instances for Dagger: get pulls a MoneyRepository from
 * repositoryProvider and hands it to newInstance, which calls the constructor.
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
public final class MyWalletViewModel_Factory implements Factory<MyWalletViewModel> {
  /**
   * get dereferences this without a null check, so it must hold a provider before the first call.
   */
  public Provider<MoneyRepository> repositoryProvider;

  @Override
  public MyWalletViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static MyWalletViewModel newInstance(MoneyRepository repository) {
    return new MyWalletViewModel(repository);
  }
}
