/*
 * Dagger factory for IdiomRepository: get() takes an IdiomApi from idiomApiProvider and calls the
 * static provideIdiomRepository, which asks RepositoryModule for the repository and throws through
 * checkNotNullFromProvides on a null result.
 */
package com.ym.bwwd.data.di;

import com.ym.bwwd.data.api.IdiomApi;
import com.ym.bwwd.data.repository.IdiomRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideIdiomRepositoryFactory implements Factory<IdiomRepository> {
  /**
   * Must be assigned before get(), which dereferences it.
   */
  public Provider<IdiomApi> idiomApiProvider;

  @Override
  public IdiomRepository get() {
    return provideIdiomRepository(idiomApiProvider.get());
  }

  public static IdiomRepository provideIdiomRepository(IdiomApi idiomApi) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideIdiomRepository(idiomApi));
  }
}
