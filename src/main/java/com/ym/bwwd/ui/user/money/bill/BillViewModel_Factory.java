/*
 * Builds BillViewModel instances from a money repository supplied by a provider.
 */
package com.ym.bwwd.ui.user.money.bill;

import com.ym.bwwd.data.repository.MoneyRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BillViewModel_Factory implements Factory<BillViewModel> {
  public Provider<MoneyRepository> moneyRepositoryProvider;

  @Override
  public BillViewModel get() {
    // Takes a repository from the provider on every call and returns a fresh view model.
    return instance(moneyRepositoryProvider.get());
  }

  /**
   * Lets a caller that already holds a repository build the view model directly.
   */
  public static BillViewModel instance(MoneyRepository moneyRepository) {
    return new BillViewModel(moneyRepository);
  }
}
