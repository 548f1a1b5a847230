/*
 * Assembles a presenter through MyCompanyEditEmailModule.provideMyCompanyEditEmailScreen from
 * seven dependencies: navigator, strings, analytics tracker, schedulers, view-state lookup, the
 * AddBillingEmailsContract use case and a StateWriter. An instance holds one Provider2 per
 * dependency. get() resolves all seven and calls the static provide, which returns the module's
 * presenter after Preconditions2.checkNotNull. The use case is the type
 * ProvideEditMyCompanyEmailUseCaseFactory produces, and the navigator is the type
 * ProvideNavigatorFactory produces.
 */
package com.cydaza.rider.presentation.company.injector;

import analytics2.AnalyticsTracker;
import app.company2.AddBillingEmailsContract;
import app.strings.StringProvider;
import app.presentation.base.BasePresenter2;
import app.state2.StateWriter;
import scheduling.SchedulerProvider2;
import viewstate.ViewStateLookup;
import mycompany.MyCompanyNavigator;
import di.Factory;
import di.Preconditions2;
import di.Provider2;

/**
 * The wildcard type argument means callers see only BasePresenter2 and cannot rely on which view
 * type the presenter binds to.
 */
public final class ProvideMyCompanyEditEmailScreenFactory implements Factory<BasePresenter2<?>> {
  public final MyCompanyEditEmailModule module;
  public final Provider2<MyCompanyNavigator> companyNavigatorProvider;
  public final Provider2<StringProvider> stringProviderProvider;
  public final Provider2<AnalyticsTracker> analyticsTrackerProvider;
  public final Provider2<SchedulerProvider2> schedulerProvider;
  public final Provider2<ViewStateLookup> viewStateLookupProvider;
  public final Provider2<AddBillingEmailsContract> addBillingEmailsProvider;
  public final Provider2<StateWriter> stateWriterProvider;

  public ProvideMyCompanyEditEmailScreenFactory(
      final MyCompanyEditEmailModule module,
      final Provider2<MyCompanyNavigator> companyNavigatorProvider,
      final Provider2<StringProvider> stringProviderProvider,
      final Provider2<AnalyticsTracker> analyticsTrackerProvider,
      final Provider2<SchedulerProvider2> schedulerProvider,
      final Provider2<ViewStateLookup> viewStateLookupProvider,
      final Provider2<AddBillingEmailsContract> addBillingEmailsProvider,
      final Provider2<StateWriter> stateWriterProvider
  ) {
    this.module = module;
    this.companyNavigatorProvider = companyNavigatorProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.schedulerProvider = schedulerProvider;
    this.viewStateLookupProvider = viewStateLookupProvider;
    this.addBillingEmailsProvider = addBillingEmailsProvider;
    this.stateWriterProvider = stateWriterProvider;
  }

  @Override
  public BasePresenter2<?> get() {
    // Each of the seven providers is read once per call, left to right in the order of provide's
    // parameters. Building two presenters therefore asks every provider twice.
    return provide(module, companyNavigatorProvider.get(), stringProviderProvider.get(), analyticsTrackerProvider.get(), schedulerProvider.get(), viewStateLookupProvider.get(), addBillingEmailsProvider.get(), stateWriterProvider.get());
  }

  public static ProvideMyCompanyEditEmailScreenFactory create(
      final MyCompanyEditEmailModule module,
      final Provider2<MyCompanyNavigator> companyNavigatorProvider,
      final Provider2<StringProvider> stringProviderProvider,
      final Provider2<AnalyticsTracker> analyticsTrackerProvider,
      final Provider2<SchedulerProvider2> schedulerProvider,
      final Provider2<ViewStateLookup> viewStateLookupProvider,
      final Provider2<AddBillingEmailsContract> addBillingEmailsProvider,
      final Provider2<StateWriter> stateWriterProvider
  ) {
    // Adds nothing beyond the constructor; both keep the same eight references and read no
    // provider.
    return new ProvideMyCompanyEditEmailScreenFactory(module, companyNavigatorProvider, stringProviderProvider, analyticsTrackerProvider, schedulerProvider, viewStateLookupProvider, addBillingEmailsProvider, stateWriterProvider);
  }

  public static BasePresenter2<?> provide(
      final MyCompanyEditEmailModule module,
      final MyCompanyNavigator companyNavigator,
      final StringProvider stringProvider,
      final AnalyticsTracker analyticsTracker,
      final SchedulerProvider2 schedulerProvider,
      final ViewStateLookup viewStateLookup,
      final AddBillingEmailsContract addBillingEmails,
      final StateWriter stateWriter
  ) {
    // The module receives the seven values in the same order as this method's parameters. No logic
    // is added here beyond the checkNotNull pass on its result.
    return Preconditions2.checkNotNull(module.provideMyCompanyEditEmailScreen(companyNavigator, stringProvider, analyticsTracker, schedulerProvider, viewStateLookup, addBillingEmails, stateWriter));
  }
}
