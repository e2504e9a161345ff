/*
 * Dagger factory for MoneyRepository: get() takes a MoneyApi from moneyApiProvider and calls the
 * static provideMoneyRepository, which asks RepositoryModule for the repository and throws through
 * checkNotNullFromProvides on a null result.
 */
package com.ym.bwwd.data.di;

import com.ym.bwwd.data.api.MoneyApi;
import com.ym.bwwd.data.repository.MoneyRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideMoneyRepositoryFactory implements Factory<MoneyRepository> {
  /**
   * Must be assigned before get(), which dereferences it.
   */
  public Provider<MoneyApi> moneyApiProvider;

  @Override
  public MoneyRepository get() {
    return provideMoneyRepository(moneyApiProvider.get());
  }

  public static MoneyRepository provideMoneyRepository(MoneyApi moneyApi) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMoneyRepository(moneyApi));
  }
}
