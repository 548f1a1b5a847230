/*
 * Builds a PermissionRequestRouter on demand from PermissionRequesterModule.provideNavigator. An
 * instance holds the module and four dependency providers. Each get() pulls a value from every
 * provider and hands them to the static provideRequester, which calls the module and passes its
 * result through Preconditions2.checkProvidesReturn. Nothing is cached here, so every get() calls
 * the module again.
 */
package com.cydaza.rider.permission;

import app.applink.AppLinkLoader;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import routing.AppRouter;
import app.state2.StateWriter;

public final class PermissionRequesterProvider implements c_2<PermissionRequestRouter> {
  /**
   * Held directly, not through a provider, and reused by every get(); only the four arguments are
   * fetched per call.
   */
  public final PermissionRequesterModule moduleField;

  public final Provider<StateWriter> stateWriterProvider;

  public final Provider<AppLinkLoader> appLinkStateLoaderProvider;

  public final Provider<AppRouter> appRouterProvider;

  public final Provider<PermissionRequesterActivity> activityProvider;

  public PermissionRequesterProvider(PermissionRequesterModule moduleField,
      Provider<StateWriter> stateWriterProvider, Provider<AppLinkLoader> appLinkStateLoaderProvider,
      Provider<AppRouter> appRouterProvider, Provider<PermissionRequesterActivity> activityProvider) {
    this.moduleField = moduleField;
    this.stateWriterProvider = stateWriterProvider;
    this.appLinkStateLoaderProvider = appLinkStateLoaderProvider;
    this.appRouterProvider = appRouterProvider;
    this.activityProvider = activityProvider;
  }

  public static PermissionRequesterProvider create(PermissionRequesterModule moduleField,
      Provider<StateWriter> stateWriterProvider, Provider<AppLinkLoader> appLinkStateLoaderProvider,
      Provider<AppRouter> appRouterProvider, Provider<PermissionRequesterActivity> activityProvider) {
    // Same as calling the constructor; all five arguments are forwarded unchanged.
    return new PermissionRequesterProvider(moduleField, stateWriterProvider, appLinkStateLoaderProvider, appRouterProvider, activityProvider);
  }


  /**
   * Static path for callers that already hold the four instances. The module's result passes
   * through Preconditions2.checkProvidesReturn before it is returned.
   */
  public static PermissionRequestRouter provideRequester(PermissionRequesterModule instance,
      StateWriter stateWriter, AppLinkLoader appLinkStateLoader, AppRouter appRouter,
      PermissionRequesterActivity activity) {
    return Preconditions2.checkProvidesReturn(instance.provideNavigator(stateWriter, appLinkStateLoader, appRouter, activity));
  }

  @Override
  public PermissionRequestRouter get() {
    // Java evaluates arguments left to right, so the providers are asked in the order state
    // writer, app link loader, router, activity. If one get() throws, the later ones are never
    // called and the module is not reached.
    return provideRequester(moduleField, stateWriterProvider.get(), appLinkStateLoaderProvider.get(), appRouterProvider.get(), activityProvider.get());
  }
}
