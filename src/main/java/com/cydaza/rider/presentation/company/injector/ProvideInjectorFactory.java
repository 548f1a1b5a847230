/*
 * Wraps MyCompanyInvoicesModule.provideMyCompanyInvoicesScreen in a provider. create stores seven
 * dependency providers, get resolves them all and calls the static provide, and provide passes the
 * module result through checkProvidesReturn. The component keeps an instance as
 * serviceInjectorProvider.
 */
package com.cydaza.rider.presentation.company.injector;

import analytics2.AnalyticsTracker;
import app.company2.GetReceiptUrlContract;
import app.company2.GetUsersPageContract;
import app.help2.DestinationUrlBuilder;
import app.presentation.base.BasePresenter2;
import scheduling.SchedulerProvider2;
import app.strings.StringProvider;
import mycompany.MyCompanyNavigator;

/**
 * Presenter for MyCompanyNordaNiaFragment. Besides the shared navigator, strings,
 * analytics, scheduler and URL builder, it takes the users-page and receipt contracts from the
 * same invoices module.
 */
public final class ProvideInjectorFactory implements di.c_2<BasePresenter2<?>> {
  public final MyCompanyInvoicesModule module;

  /**
   * Holds a MyCompanyNavigator despite its name; the component passes its shared
   * presenterProvider.
   */
  public final dagger.internal.Provider<MyCompanyNavigator> presenterProvider;

  /**
   * A StringProvider, fed from the component's stringProviderProvider.
   */
  public final dagger.internal.Provider<StringProvider> sessionProvider;

  public final dagger.internal.Provider<AnalyticsTracker> analyticsProvider;

  public final dagger.internal.Provider<SchedulerProvider2> schedulerProvider;

  public final dagger.internal.Provider<DestinationUrlBuilder> urlBuilderProvider;

  /**
   * The users-page and receipt providers are themselves factories over CompanyResource, so
   * resolving them asks the UserComponent for it again.
   */
  public final dagger.internal.Provider<GetUsersPageContract> usersPageProvider;

  public final dagger.internal.Provider<GetReceiptUrlContract> receiptUrlProvider;

  public ProvideInjectorFactory(MyCompanyInvoicesModule module,
      dagger.internal.Provider<MyCompanyNavigator> presenterProvider, dagger.internal.Provider<StringProvider> sessionProvider,
      dagger.internal.Provider<AnalyticsTracker> analyticsProvider, dagger.internal.Provider<SchedulerProvider2> schedulerProvider,
      dagger.internal.Provider<DestinationUrlBuilder> urlBuilderProvider,
      dagger.internal.Provider<GetUsersPageContract> usersPageProvider,
      dagger.internal.Provider<GetReceiptUrlContract> receiptUrlProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.schedulerProvider = schedulerProvider;
    this.urlBuilderProvider = urlBuilderProvider;
    this.usersPageProvider = usersPageProvider;
    this.receiptUrlProvider = receiptUrlProvider;
  }

  @Override
  public BasePresenter2<?> get() {
    // Arguments are evaluated left to right, so every dependency is fetched on each get, and an
    // exception from one stops the later ones before the module is reached.
    return provide(module, presenterProvider.get(), sessionProvider.get(), analyticsProvider.get(), schedulerProvider.get(), urlBuilderProvider.get(), usersPageProvider.get(), receiptUrlProvider.get());
  }

  /**
   * All seven provider types differ, so swapping two arguments in the component's create call
   * fails to compile instead of miswiring.
   */
  public static ProvideInjectorFactory create(MyCompanyInvoicesModule module,
      dagger.internal.Provider<MyCompanyNavigator> presenterProvider, dagger.internal.Provider<StringProvider> sessionProvider,
      dagger.internal.Provider<AnalyticsTracker> analyticsProvider, dagger.internal.Provider<SchedulerProvider2> schedulerProvider,
      dagger.internal.Provider<DestinationUrlBuilder> urlBuilderProvider,
      dagger.internal.Provider<GetUsersPageContract> usersPageProvider,
      dagger.internal.Provider<GetReceiptUrlContract> receiptUrlProvider) {
    return new ProvideInjectorFactory(module, presenterProvider, sessionProvider, analyticsProvider, schedulerProvider, urlBuilderProvider, usersPageProvider, receiptUrlProvider);
  }

  /**
   * Parameter order is navigator, strings, analytics, scheduler, URL builder, then the two
   * contracts; in the billing factory the contract sits third instead.
   */
  public static BasePresenter2<?> provide(MyCompanyInvoicesModule instance,
      MyCompanyNavigator presenter, StringProvider session, AnalyticsTracker analytics,
      SchedulerProvider2 scheduler, DestinationUrlBuilder urlBuilder,
      GetUsersPageContract usersPage, GetReceiptUrlContract receiptUrl) {
    return di.Preconditions2.checkProvidesReturn(instance.provideMyCompanyInvoicesScreen(presenter, session, analytics, scheduler, urlBuilder, usersPage, receiptUrl));
  }
}
