/*
 * Dagger factory for the OkHttpClient that RetrofitModule builds; get() and the static
 * provideOkHttpClient() both end in the same module call.
 */
package com.ym.bwwd.data.di;

import okhttp3.OkHttpClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RetrofitModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public static OkHttpClient provideOkHttpClient() {
    // checkNotNullFromProvides throws if the module returns null, so a null client is never
    // injected.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideOkHttpClient());
  }
}
