/*
 * Dagger factory for ShareRepository: get() takes a ShareApi from shareApiProvider and calls the
 * static provideShareRepository, which asks RepositoryModule for the repository and throws through
 * checkNotNullFromProvides on a null result.
 */
package com.ym.bwwd.data.di;

import com.ym.bwwd.data.api.ShareApi;
import com.ym.bwwd.data.repository.ShareRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideShareRepositoryFactory implements Factory<ShareRepository> {
  /**
   * Must be assigned before get(), which dereferences it.
   */
  public Provider<ShareApi> shareApiProvider;

  @Override
  public ShareRepository get() {
    return provideShareRepository(shareApiProvider.get());
  }

  public static ShareRepository provideShareRepository(ShareApi shareApi) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideShareRepository(shareApi));
  }
}
