/*
 * Dagger factory for ShareApi: get() takes a Retrofit from retrofitProvider and has RetrofitModule
 * create the API from it, throwing on a null result.
 */
package com.ym.bwwd.data.di;

import com.ym.bwwd.data.api.ShareApi;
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
public final class RetrofitModule_ProvideShareApiFactory implements Factory<ShareApi> {
  public Provider<Retrofit> retrofitProvider;

  @Override
  public ShareApi get() {
    return provideShareApi(retrofitProvider.get());
  }

  /**
   * The static form builds the API from a Retrofit the caller already holds, with no provider
   * involved.
   */
  public static ShareApi provideShareApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideShareApi(retrofit));
  }
}
