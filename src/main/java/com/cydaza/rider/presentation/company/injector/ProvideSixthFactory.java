/*
 * Builds the MyCompanyBillingFragment presenter. get resolves seven providers and calls
 * provideMyCompanyBillingScreen on MyCompanyBillingModule, and the static provide returns the
 * result as BasePresenter2<?> after checkProvidesReturn. Its billing contract comes from
 * ProvideFifthFactory over the same module class, and its StateReader input appears in no other
 * presenter factory in the component.
 */
package com.cydaza.rider.presentation.company.injector;

import app.company2.GetBillingContract;
import app.help2.DestinationUrlBuilder;
import app.presentation.base.BasePresenter2;
import scheduling.SchedulerProvider2;
import app.state2.StateReader;
import app.strings.StringProvider;
import analytics2.AnalyticsTracker;
import mycompany.MyCompanyNavigator;

public final class ProvideSixthFactory implements di.c_2<BasePresenter2<?>> {
  public final MyCompanyBillingModule module;

  /**
   * A MyCompanyNavigator, supplied as the component's shared presenterProvider.
   */
  public final dagger.internal.Provider<MyCompanyNavigator> presenterProvider;

  /**
   * A StringProvider despite the name.
   */
  public final dagger.internal.Provider<StringProvider> sessionProvider;

  /**
   * GetBillingContract, supplied as the component's navigationProvider.
   */
  public final dagger.internal.Provider<GetBillingContract> billingProvider;

  public final dagger.internal.Provider<AnalyticsTracker> analyticsProvider;

  public final dagger.internal.Provider<SchedulerProvider2> schedulerProvider;

  public final dagger.internal.Provider<DestinationUrlBuilder> urlBuilderProvider;

  /**
   * Backed by UserComponent.getResultStateReader.
   */
  public final dagger.internal.Provider<StateReader> stateReaderProvider;

  public ProvideSixthFactory(MyCompanyBillingModule module,
      dagger.internal.Provider<MyCompanyNavigator> presenterProvider, dagger.internal.Provider<StringProvider> sessionProvider,
      dagger.internal.Provider<GetBillingContract> billingProvider, dagger.internal.Provider<AnalyticsTracker> analyticsProvider,
      dagger.internal.Provider<SchedulerProvider2> schedulerProvider, dagger.internal.Provider<DestinationUrlBuilder> urlBuilderProvider,
      dagger.internal.Provider<StateReader> stateReaderProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.sessionProvider = sessionProvider;
    this.billingProvider = billingProvider;
    this.analyticsProvider = analyticsProvider;
    this.schedulerProvider = schedulerProvider;
    this.urlBuilderProvider = urlBuilderProvider;
    this.stateReaderProvider = stateReaderProvider;
  }

  @Override
  public BasePresenter2<?> get() {
    // Every get fetches all seven dependencies in argument order before the module runs, so an
    // exception from one stops the rest.
    return provide(module, presenterProvider.get(), sessionProvider.get(), billingProvider.get(), analyticsProvider.get(), schedulerProvider.get(), urlBuilderProvider.get(), stateReaderProvider.get());
  }

  /**
   * All seven provider types differ, so a swapped argument fails to compile. The billing contract
   * sits third here, unlike the invoices factory where the contracts come last.
   */
  public static ProvideSixthFactory create(MyCompanyBillingModule module,
      dagger.internal.Provider<MyCompanyNavigator> presenterProvider, dagger.internal.Provider<StringProvider> sessionProvider,
      dagger.internal.Provider<GetBillingContract> billingProvider, dagger.internal.Provider<AnalyticsTracker> analyticsProvider,
      dagger.internal.Provider<SchedulerProvider2> schedulerProvider, dagger.internal.Provider<DestinationUrlBuilder> urlBuilderProvider,
      dagger.internal.Provider<StateReader> stateReaderProvider) {
    return new ProvideSixthFactory(module, presenterProvider, sessionProvider, billingProvider, analyticsProvider, schedulerProvider, urlBuilderProvider, stateReaderProvider);
  }

  public static BasePresenter2<?> provide(MyCompanyBillingModule instance,
      MyCompanyNavigator presenter, StringProvider session, GetBillingContract billing,
      AnalyticsTracker analytics, SchedulerProvider2 scheduler, DestinationUrlBuilder urlBuilder,
      StateReader stateReader) {
    return di.Preconditions2.checkProvidesReturn(instance.provideMyCompanyBillingScreen(presenter, session, billing, analytics, scheduler, urlBuilder, stateReader));
  }
}
