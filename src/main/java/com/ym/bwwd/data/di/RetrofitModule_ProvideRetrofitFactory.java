/*
 * Dagger factory for the Retrofit instance: get() takes an OkHttpClient from its provider and
 * passes it to RetrofitModule.provideRetrofit, whose result must be non-null.
 */
package com.ym.bwwd.data.di;

import okhttp3.OkHttpClient;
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
public final class RetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  /**
   * get() reads this provider on every call, so the field must be assigned before the first get().
   */
  public Provider<OkHttpClient> okHttpClientProvider;

  @Override
  public Retrofit get() {
    return provideRetrofit(okHttpClientProvider.get());
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideRetrofit(okHttpClient));
  }
}
