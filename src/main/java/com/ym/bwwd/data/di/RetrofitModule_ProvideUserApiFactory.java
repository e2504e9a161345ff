/*
 * Dagger factory for UserApi: get() reads the Retrofit provider and hands that instance to
 * RetrofitModule.provideUserApi.
 */
package com.ym.bwwd.data.di;

import com.ym.bwwd.data.api.UserApi;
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
public final class RetrofitModule_ProvideUserApiFactory implements Factory<UserApi> {
  public Provider<Retrofit> retrofitProvider;

  @Override
  public UserApi get() {
    return provideUserApi(retrofitProvider.get());
  }

  public static UserApi provideUserApi(Retrofit retrofit) {
    // The module's result is checked before it is returned, so a null UserApi throws at this point
    // instead of later.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideUserApi(retrofit));
  }
}
