/*
 * Dagger factory that builds LuckDrawViewModel instances from a MoneyRepository provider.
 */
package com.ym.bwwd.ui.user.money.draw;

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
public final class LuckDrawViewModel_Factory implements Factory<LuckDrawViewModel> {
  // Assigned by the caller; the factory has no constructor taking it.
  public Provider<MoneyRepository> repositoryProvider;

  @Override
  public LuckDrawViewModel get() {
    // repositoryProvider must be set before this runs. Each call fetches a repository from it and
    // constructs a new view model, and this factory keeps none of them.
    return newInstance(repositoryProvider.get());
  }

  // Lets a caller that already holds a repository build the view model directly.
  public static LuckDrawViewModel newInstance(MoneyRepository repository) {
    return new LuckDrawViewModel(repository);
  }
}
