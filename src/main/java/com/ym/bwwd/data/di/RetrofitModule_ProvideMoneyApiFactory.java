/*
 * Dagger factory for MoneyApi: get() takes the Retrofit from retrofitProvider and calls the static
 * provideMoneyApi, which has RetrofitModule create the interface and throws on a null result.
 */
package com.ym.bwwd.data.di;

import com.ym.bwwd.data.api.MoneyApi;
import retrofit2.Retrofit;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RetrofitModule_ProvideMoneyApiFactory implements Factory<MoneyApi> {
  /**
   * Must be set before get() runs.
   */
  public Provider<Retrofit> retrofitProvider;

  @Override
  public MoneyApi get() {
    return provideMoneyApi(retrofitProvider.get());
  }

  public static MoneyApi provideMoneyApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideMoneyApi(retrofit));
  }
}
