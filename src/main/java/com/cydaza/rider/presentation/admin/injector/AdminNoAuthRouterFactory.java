/*
 * Builds the AdminRouter for AdminNoAuthActivity by passing a Navigator2 and the activity to
 * AdminNoAuthActivityModule.provideAdminNavigator. In the component, the item-list, logs and
 * profile-key presenter factories all share the router it yields. Each of their get() calls
 * therefore also runs this get().
 */
package com.cydaza.rider.presentation.admin.injector;

import navigation.AdminRouter;
import com.cydaza.rider.presentation.admin.AdminNoAuthActivity;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.presentation.navigation.Navigator2;

@SuppressWarnings("CheckReturnValue")
public final class AdminNoAuthRouterFactory implements Factory<AdminRouter> {
  public final AdminNoAuthActivityModule module;

  public final Provider<Navigator2> presenterProvider;

  public final Provider<AdminNoAuthActivity> activityProvider;

  public AdminNoAuthRouterFactory(AdminNoAuthActivityModule module,
      Provider<Navigator2> presenterProvider,
      Provider<AdminNoAuthActivity> activityProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.activityProvider = activityProvider;
  }

  /**
   * When wired as in the component, presenterProvider.get() runs AdminNoAuthPresenterFactory's
   * get(), so each router request also asks for a new navigator.
   */
  @Override
  public AdminRouter get() {
    return provideAdminNavigator(module, presenterProvider.get(), activityProvider.get());
  }

  public static AdminNoAuthRouterFactory create(AdminNoAuthActivityModule module,
      Provider<Navigator2> presenterProvider, Provider<AdminNoAuthActivity> activityProvider) {
    return new AdminNoAuthRouterFactory(module, presenterProvider, activityProvider);
  }

  public static AdminRouter provideAdminNavigator(AdminNoAuthActivityModule instance,
      Navigator2 presenter, AdminNoAuthActivity activity) {
    // Throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideAdminNavigator(presenter, activity));
  }
}
