/*
 * Hilt entry point in the singleton component; Hilt_BaseApplication casts the component to it to
 * inject BaseApplication's members.
 */
package com.ym.bwwd.app;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BaseApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface BaseApplication_GeneratedInjector {
  void injectBaseApplication(BaseApplication baseApplication);
}
