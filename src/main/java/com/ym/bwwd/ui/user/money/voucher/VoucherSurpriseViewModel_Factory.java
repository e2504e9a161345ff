/*
 * Dagger factory that creates VoucherSurpriseViewModel instances, each built with a
 * MoneyRepository drawn from moneyRepositoryProvider.
 */
package com.ym.bwwd.ui.user.money.voucher;

import com.ym.bwwd.data.repository.MoneyRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VoucherSurpriseViewModel_Factory implements Factory<VoucherSurpriseViewModel> {
  public Provider<MoneyRepository> moneyRepositoryProvider;

  /**
   * Direct constructor path for callers that already hold a repository.
   */
  public static VoucherSurpriseViewModel newInstance(MoneyRepository moneyRepository) {
    return new VoucherSurpriseViewModel(moneyRepository);
  }

  @Override
  public VoucherSurpriseViewModel get() {
    // Each get asks the provider for a repository and returns a newly constructed view model.
    return newInstance(moneyRepositoryProvider.get());
  }
}
