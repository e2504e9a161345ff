/*
 * Dagger factory for UserRepository: get() takes a UserApi from userApiProvider and calls the
 * static provideUserRepository, which asks RepositoryModule for the repository and throws through
 * checkNotNullFromProvides on a null result.
 */
package com.ym.bwwd.data.di;

import com.ym.bwwd.data.api.UserApi;
import com.ym.bwwd.data.repository.UserRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  /**
   * Must be assigned before get(), which dereferences it.
   */
  public Provider<UserApi> userApiProvider;

  @Override
  public UserRepository get() {
    return provideUserRepository(userApiProvider.get());
  }

  public static UserRepository provideUserRepository(UserApi userApi) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideUserRepository(userApi));
  }
}
