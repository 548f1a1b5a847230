/*
 * Builds an AdminRouter for AdminAuthActivity from three inputs: a Navigator2, the activity and a
 * ViewStateSink, all passed to AdminAuthActivityModule.provideAdminNavigator. The providers are
 * stored as given and queried only inside get(). get() delegates to the static
 * provideAdminNavigator, which is the one place the module is called and its result is
 * null-checked. create is a thin alias for the constructor.
 */
package com.cydaza.rider.presentation.admin.injector;

import navigation.AdminRouter;
import com.cydaza.rider.presentation.admin.AdminAuthActivity;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.presentation.navigation.Navigator2;
import viewstate.ViewStateSink;

@SuppressWarnings("CheckReturnValue")
public final class AdminAuthRouterFactory implements Factory<AdminRouter> {
  public final AdminAuthActivityModule module;

  public final Provider<Navigator2> presenterProvider;

  public final Provider<AdminAuthActivity> activityProvider;

  public final Provider<ViewStateSink> containerProvider;

  public AdminAuthRouterFactory(AdminAuthActivityModule module,
      Provider<Navigator2> presenterProvider,
      Provider<AdminAuthActivity> activityProvider,
      Provider<ViewStateSink> containerProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.activityProvider = activityProvider;
    this.containerProvider = containerProvider;
  }

  /**
   * Resolves the navigator, then the activity, then the container. If any of those providers
   * throws, the module is never called.
   */
  @Override
  public AdminRouter get() {
    return provideAdminNavigator(module, presenterProvider.get(), activityProvider.get(), containerProvider.get());
  }

  public static AdminAuthRouterFactory create(AdminAuthActivityModule module,
      Provider<Navigator2> presenterProvider, Provider<AdminAuthActivity> activityProvider,
      Provider<ViewStateSink> containerProvider) {
    return new AdminAuthRouterFactory(module, presenterProvider, activityProvider, containerProvider);
  }

  public static AdminRouter provideAdminNavigator(AdminAuthActivityModule instance,
      Navigator2 presenter, AdminAuthActivity activity, ViewStateSink container) {
    // A null return from the module throws NullPointerException rather than yielding a null
    // router.
    return Preconditions.checkNotNullFromProvides(instance.provideAdminNavigator(presenter, activity, container));
  }
}
