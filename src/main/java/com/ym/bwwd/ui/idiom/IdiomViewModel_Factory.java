/*
 * Creates IdiomViewModel instances for Dagger, taking the repository from the injected provider.
 */
package com.ym.bwwd.ui.idiom;

import com.ym.bwwd.data.repository.IdiomRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IdiomViewModel_Factory implements Factory<IdiomViewModel> {
  public Provider<IdiomRepository> idiomRepositoryProvider;

  @Override
  public IdiomViewModel get() {
    // Asks the provider on every call, so each get builds a new view model.
    return newInstance(idiomRepositoryProvider.get());
  }

  public static IdiomViewModel newInstance(IdiomRepository idiomRepository) {
    return new IdiomViewModel(idiomRepository);
  }
}
