/*
 * Dagger factory for SystemRepository: get() takes a SystemApi from systemApiProvider and calls
 * the static provideSystemRepository, which asks RepositoryModule for the repository and throws
 * through checkNotNullFromProvides on a null result.
 */
package com.ym.bwwd.data.di;

import com.ym.bwwd.data.api.SystemApi;
import com.ym.bwwd.data.repository.SystemRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideSystemRepositoryFactory implements Factory<SystemRepository> {
  /**
   * Must be assigned before get() is called, which dereferences it.
   */
  public Provider<SystemApi> systemApiProvider;

  @Override
  public SystemRepository get() {
    return provideSystemRepository(systemApiProvider.get());
  }

  public static SystemRepository provideSystemRepository(SystemApi systemApi) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSystemRepository(systemApi));
  }
}
