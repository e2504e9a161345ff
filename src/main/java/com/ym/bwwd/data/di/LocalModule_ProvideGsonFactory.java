/*
 * Dagger factory for Gson: get() calls the static provideGson, which calls LocalModule.provideGson
 * and throws on null; the factory itself makes a new Gson on each call.
 */
package com.ym.bwwd.data.di;

import com.google.gson.Gson;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LocalModule_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(LocalModule.INSTANCE.provideGson());
  }
}
