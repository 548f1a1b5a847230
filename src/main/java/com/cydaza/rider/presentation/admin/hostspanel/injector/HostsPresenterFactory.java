/*
 * Adapts HostsActivityModule.provideNavigator into a provider, so the component can hand
 * HostsNavigator creation to other factories without building one up front. create only stores the
 * module and four providers. Nothing is resolved until get() pulls one value from each provider
 * and passes them, with the module, to provideHostsPresenter.
 */
package com.cydaza.rider.presentation.admin.hostspanel.injector;

import account.AppUserClearerContract;

import app.presentation.navigation.ClearTaskLauncher;

import hostsnavigation.HostsNavigator;

import com.cydaza.rider.presentation.admin.hostspanel.activity.HostsActivity;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import viewstate.ViewStateWriter;

/**
 * Provider for HostsNavigator. Each get() resolves all four dependency providers again and calls
 * the module again, and nothing here caches the presenter. A caller that needs one shared instance
 * must keep its own reference.
 */
public final class HostsPresenterFactory implements Factory<HostsNavigator> {
  public final HostsActivityModule module;

  public final Provider<ViewStateWriter> eventBusProvider;

  public final Provider<AppUserClearerContract> routerProvider;

  public final Provider<ClearTaskLauncher> navigatorProvider;

  public final Provider<HostsActivity> activityProvider;

  public HostsPresenterFactory(HostsActivityModule module,
      Provider<ViewStateWriter> eventBusProvider, Provider<AppUserClearerContract> routerProvider,
      Provider<ClearTaskLauncher> navigatorProvider,
      Provider<HostsActivity> activityProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.routerProvider = routerProvider;
    this.navigatorProvider = navigatorProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public HostsNavigator get() {
    // Arguments are evaluated left to right, so a provider that throws stops the later ones from
    // being asked. For example, a failing event bus provider means the router, navigator and
    // activity providers are never called.
    return provideHostsPresenter(module, eventBusProvider.get(), routerProvider.get(), navigatorProvider.get(), activityProvider.get());
  }

  public static HostsPresenterFactory create(HostsActivityModule module,
      Provider<ViewStateWriter> eventBusProvider, Provider<AppUserClearerContract> routerProvider,
      Provider<ClearTaskLauncher> navigatorProvider,
      Provider<HostsActivity> activityProvider) {
    return new HostsPresenterFactory(module, eventBusProvider, routerProvider, navigatorProvider, activityProvider);
  }

  /**
   * Static so that callers holding already resolved values can build a presenter without a factory
   * instance, as DaggerHostsActivityComponent.providePresenter does.
   */
  public static HostsNavigator provideHostsPresenter(HostsActivityModule instance,
      ViewStateWriter eventBus, AppUserClearerContract router, ClearTaskLauncher navigator,
      HostsActivity activity) {
    // Throws NullPointerException if the module returns null instead of passing null on to
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator(eventBus, router, navigator, activity));
  }
}
