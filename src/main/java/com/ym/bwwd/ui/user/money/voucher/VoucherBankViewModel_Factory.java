/*
 * Dagger factory that produces a VoucherBankViewModel, taking its MoneyRepository from
 * moneyRepositoryProvider.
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
public final class VoucherBankViewModel_Factory implements Factory<VoucherBankViewModel> {
  public Provider<MoneyRepository> moneyRepositoryProvider;

  /**
   * Builds the view model directly when the repository is already in hand, without going through
   * the provider.
   */
  public static VoucherBankViewModel newInstance(MoneyRepository moneyRepository) {
    return new VoucherBankViewModel(moneyRepository);
  }

  @Override
  public VoucherBankViewModel get() {
    // Resolves the repository again on each call and builds a new view model, so no instance is
    // shared between calls.
    return newInstance(moneyRepositoryProvider.get());
  }
}
