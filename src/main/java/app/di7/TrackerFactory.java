/*
 * Builds the AppBuildGuard, ComponentFactory's second argument, from the build resource and an
 * AdminPanelStore through the module method provideAdminBootstrap.
 */
package app.di7;

import app.bootstrap.AppBuildGuard;
import admin2.AdminPanelStore;
import flavor.AppBuildResource;
import di.c_2;
import di.Preconditions2;

public abstract class TrackerFactory implements c_2<AppBuildGuard> {
  public static AppBuildGuard provideTracker(ApplicationBootstrapModule instance,
      AppBuildResource appEnvironment, AdminPanelStore adminPanelStore) {
    return Preconditions2.checkProvidesReturn(instance.provideAdminBootstrap(appEnvironment, adminPanelStore));
  }
}
