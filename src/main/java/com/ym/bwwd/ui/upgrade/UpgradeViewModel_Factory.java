/*
 * Builds UpgradeViewModel instances for injection: get() asks repositoryProvider for a
 * SystemRepository on every call and passes it to newInstance, which calls the view model
 * constructor.
 */
package com.ym.bwwd.ui.upgrade;

import com.ym.bwwd.data.repository.SystemRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpgradeViewModel_Factory implements Factory<UpgradeViewModel> {
  public Provider<SystemRepository> repositoryProvider;

  @Override
  public UpgradeViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Lets a caller that already holds a repository build the view model without a provider.
   */
  public static UpgradeViewModel newInstance(SystemRepository repository) {
    return new UpgradeViewModel(repository);
  }
}
