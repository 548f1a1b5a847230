/*
 * Builds the BugBrotherBootstrap, one of the bootstraps ComponentFactory combines, from the build
 * resource, the remote settings data source and the permission flow controller. All three are
 * handed in the same order to provideBugBrotherBootstrap.
 */
package app.di7;

import app.bootstrap.BugBrotherBootstrap;
import app.remotesettings2.RemoteSettingsDataSource;
import app.permission.PermissionFlowController;
import flavor.AppBuildResource;
import di.c_2;
import di.Preconditions2;

public abstract class ApiFactory implements c_2<BugBrotherBootstrap> {
  public static BugBrotherBootstrap provideApi(ApplicationBootstrapModule instance,
      AppBuildResource appEnvironment, RemoteSettingsDataSource remoteSettingsDataSource,
      PermissionFlowController permissionController) {
    return Preconditions2.checkProvidesReturn(instance.provideBugBrotherBootstrap(appEnvironment, remoteSettingsDataSource, permissionController));
  }
}
