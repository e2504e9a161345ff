/*
 * Creates UploadViewModel for injection. get takes a SystemRepository from the provider on each
 * call and passes it to the constructor, so every call returns a new view model.
 * systemRepositoryProvider must be set before get is called.
 */
package com.ym.bwwd.ui.common;

import com.ym.bwwd.data.repository.SystemRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UploadViewModel_Factory implements Factory<UploadViewModel> {
  public Provider<SystemRepository> systemRepositoryProvider;

  @Override
  public UploadViewModel get() {
    return newInstance(systemRepositoryProvider.get());
  }

  public static UploadViewModel newInstance(SystemRepository systemRepository) {
    return new UploadViewModel(systemRepository);
  }
}
