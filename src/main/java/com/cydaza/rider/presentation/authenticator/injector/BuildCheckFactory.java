/*
 * Produces a BuildCheck from an AppBuildResource. get() pulls the resource from its Provider and
 * passes it, with the module, to the static provideBuildCheck. That method calls the module and
 * returns what Preconditions2.checkProvidesReturn gives back. Callers that already hold an
 * AppBuildResource can call the static method directly.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import app.build.BuildCheck;
import flavor.AppBuildResource;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class BuildCheckFactory implements c_2<BuildCheck> {
  public final AuthenticatorCoreModule module;

  public final Provider<AppBuildResource> appBuildResourceProvider;

  public BuildCheckFactory(AuthenticatorCoreModule module,
      Provider<AppBuildResource> appBuildResourceProvider) {
    this.module = module;
    this.appBuildResourceProvider = appBuildResourceProvider;
  }

  public static BuildCheckFactory create(AuthenticatorCoreModule module,
      Provider<AppBuildResource> appBuildResourceProvider) {
    return new BuildCheckFactory(module, appBuildResourceProvider);
  }

  public static BuildCheck provideBuildCheck(AuthenticatorCoreModule module,
      AppBuildResource appBuildResource) {
    return Preconditions2.checkProvidesReturn(module.provideBuildCheck(appBuildResource));
  }

  /**
   * The resource provider is asked again on every call, because this class caches nothing.
   */
  @Override
  public BuildCheck get() {
    return provideBuildCheck(module, appBuildResourceProvider.get());
  }
}
