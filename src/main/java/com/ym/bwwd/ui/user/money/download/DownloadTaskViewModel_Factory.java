/*
 * Dagger factory that builds DownloadTaskViewModel instances from a MoneyRepository provider.
 */
package com.ym.bwwd.ui.user.money.download;

import com.ym.bwwd.data.repository.MoneyRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadTaskViewModel_Factory implements Factory<DownloadTaskViewModel> {
  // Assigned by the caller; the factory has no constructor taking it.
  public Provider<MoneyRepository> repositoryProvider;

  @Override
  public DownloadTaskViewModel get() {
    // repositoryProvider must be set before this runs. Each call asks the provider for a
    // repository and constructs a new view model, and this factory keeps none of them.
    return newInstance(repositoryProvider.get());
  }

  // Lets a caller that already holds a repository build the view model without going through a
  // provider.
  public static DownloadTaskViewModel newInstance(MoneyRepository repository) {
    return new DownloadTaskViewModel(repository);
  }
}
