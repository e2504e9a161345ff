/*
 * Sets SplashActivity's gson field from a Gson provider.
 */
package com.ym.bwwd.ui.splash;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * Must be assigned before injectMembers runs, or that call throws NullPointerException.
   */
  public Provider<Gson> gsonProvider;

  @Override
  public void injectMembers(SplashActivity instance) {
    // Fetches a Gson from the provider on every call, then writes it to the activity.
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Assigns the field directly from this package, so SplashActivity.gson cannot be private.
   */
  @InjectedFieldSignature("com.ym.bwwd.ui.splash.SplashActivity.gson")
  public static void injectGson(SplashActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
