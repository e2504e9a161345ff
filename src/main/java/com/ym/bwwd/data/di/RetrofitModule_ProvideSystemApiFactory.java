/*
 * Dagger factory for SystemApi, built the same way: get() takes one Retrofit from retrofitProvider
 * and passes it to RetrofitModule.provideSystemApi.
 */
package com.ym.bwwd.data.di;

import com.ym.bwwd.data.api.SystemApi;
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
public final class RetrofitModule_ProvideSystemApiFactory implements Factory<SystemApi> {
  public Provider<Retrofit> retrofitProvider;

  @Override
  public SystemApi get() {
    return provideSystemApi(retrofitProvider.get());
  }

  public static SystemApi provideSystemApi(Retrofit retrofit) {
    // A null from the module makes checkNotNullFromProvides throw here, so consumers never receive
    // a null SystemApi.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideSystemApi(retrofit));
  }
}
