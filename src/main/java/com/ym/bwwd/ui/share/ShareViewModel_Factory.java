/*
 * Dagger factory that creates a ShareViewModel from the ShareRepository that its provider
 * supplies.
 */
package com.ym.bwwd.ui.share;

import com.ym.bwwd.data.repository.ShareRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShareViewModel_Factory implements Factory<ShareViewModel> {
  /**
   * Must be assigned before get is called; a null provider makes get throw NullPointerException.
   */
  public Provider<ShareRepository> shareRepositoryProvider;

  @Override
  public ShareViewModel get() {
    // Each call pulls a repository from the provider and returns a new ShareViewModel; no instance
    // is kept.
    return newInstance(shareRepositoryProvider.get());
  }

  public static ShareViewModel newInstance(ShareRepository shareRepository) {
    return new ShareViewModel(shareRepository);
  }
}
