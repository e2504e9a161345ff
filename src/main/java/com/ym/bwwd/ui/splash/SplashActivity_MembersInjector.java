package com.ym.bwwd.ui.splash;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  @InjectedFieldSignature
  public static void injectGson(SplashActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
