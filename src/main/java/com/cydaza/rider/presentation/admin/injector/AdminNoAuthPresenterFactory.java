/*
 * Produces the Navigator2 for AdminNoAuthActivity by passing a ViewStateWriter and the activity to
 * AdminNoAuthActivityModule.provideActivityNavigator. The component uses the instance from create
 * as navigator2Provider, which feeds AdminNoAuthRouterFactory. It also calls the static
 * provideActivityNavigator directly from navigator(), so both paths share one module call and null
 * check.
 */
package com.cydaza.rider.presentation.admin.injector;

import com.cydaza.rider.presentation.admin.AdminNoAuthActivity;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.presentation.navigation.Navigator2;
import viewstate.ViewStateWriter;

@SuppressWarnings("CheckReturnValue")
public final class AdminNoAuthPresenterFactory implements Factory<Navigator2> {
  public final AdminNoAuthActivityModule module;

  public final Provider<ViewStateWriter> contextProvider;

  public final Provider<AdminNoAuthActivity> activityProvider;

  public AdminNoAuthPresenterFactory(AdminNoAuthActivityModule module,
      Provider<ViewStateWriter> contextProvider,
      Provider<AdminNoAuthActivity> activityProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
  }

  /**
   * Resolves the writer first, then the activity. Each call asks the module again.
   */
  @Override
  public Navigator2 get() {
    return provideActivityNavigator(module, contextProvider.get(), activityProvider.get());
  }

  public static AdminNoAuthPresenterFactory create(AdminNoAuthActivityModule module,
      Provider<ViewStateWriter> contextProvider,
      Provider<AdminNoAuthActivity> activityProvider) {
    return new AdminNoAuthPresenterFactory(module, contextProvider, activityProvider);
  }

  public static Navigator2 provideActivityNavigator(AdminNoAuthActivityModule instance,
      ViewStateWriter context, AdminNoAuthActivity activity) {
    // A null from the module surfaces as NullPointerException here, not later at the call site.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityNavigator(context, activity));
  }
}
