/*
 * Dagger factory for IdiomApi: get() takes the Retrofit from retrofitProvider and calls the static
 * provideIdiomApi, which has RetrofitModule create the interface and throws on a null result.
 */
package com.ym.bwwd.data.di;

import com.ym.bwwd.data.api.IdiomApi;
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
public final class RetrofitModule_ProvideIdiomApiFactory implements Factory<IdiomApi> {
  /**
   * Must be set before get() runs.
   */
  public Provider<Retrofit> retrofitProvider;

  @Override
  public IdiomApi get() {
    return provideIdiomApi(retrofitProvider.get());
  }

  public static IdiomApi provideIdiomApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideIdiomApi(retrofit));
  }
}
