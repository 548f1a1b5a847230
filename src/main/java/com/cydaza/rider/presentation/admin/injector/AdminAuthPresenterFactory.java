/*
 * Produces the Navigator2 for AdminAuthActivity by handing a ViewStateWriter and the activity to
 * AdminAuthActivityModule.provideActivityNavigator. Both inputs come from providers that are read
 * only inside get(). The static provideActivityNavigator holds the module call and the null check,
 * and create mirrors the constructor.
 */
package com.cydaza.rider.presentation.admin.injector;

import com.cydaza.rider.presentation.admin.AdminAuthActivity;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.presentation.navigation.Navigator2;
import viewstate.ViewStateWriter;

@SuppressWarnings("CheckReturnValue")
public final class AdminAuthPresenterFactory implements Factory<Navigator2> {
  public final AdminAuthActivityModule module;

  public final Provider<ViewStateWriter> contextProvider;

  public final Provider<AdminAuthActivity> activityProvider;

  public AdminAuthPresenterFactory(AdminAuthActivityModule module,
      Provider<ViewStateWriter> contextProvider,
      Provider<AdminAuthActivity> activityProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
  }

  /**
   * Resolves the writer before the activity, and every call asks the module again instead of
   * reusing an earlier navigator.
   */
  @Override
  public Navigator2 get() {
    return provideActivityNavigator(module, contextProvider.get(), activityProvider.get());
  }

  public static AdminAuthPresenterFactory create(AdminAuthActivityModule module,
      Provider<ViewStateWriter> contextProvider,
      Provider<AdminAuthActivity> activityProvider) {
    return new AdminAuthPresenterFactory(module, contextProvider, activityProvider);
  }

  public static Navigator2 provideActivityNavigator(AdminAuthActivityModule instance,
      ViewStateWriter context, AdminAuthActivity activity) {
    // A null from the module throws NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityNavigator(context, activity));
  }
}
