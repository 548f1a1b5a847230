/*
 * Builds a BasePresenter2 through AdminModule.provideExperimentsFlow from four experiment
 * collaborators: an ExperimentVariantProvider, an ExperimentsInitializer, an
 * ExperimentVariantSetter and a GetExperimentsUseCase. The constructor only stores the module and
 * the four providers, so nothing is resolved until get() runs. The static provideExperimentsFlow
 * makes the module call and the null check, so a caller that already holds the four objects can
 * use it without providers. create is a static alias for the constructor.
 */
package com.cydaza.rider.presentation.admin.injector;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import experiments.ExperimentVariantProvider;
import experiments.ExperimentVariantSetter;
import experiments.ExperimentsInitializer;
import experiments.GetExperimentsUseCase;
import app.presentation.base.BasePresenter2;

@SuppressWarnings("CheckReturnValue")
public final class AdminAnalyticsFactory implements Factory<BasePresenter2<?>> {
  public final AdminModule module;

  public final Provider<ExperimentVariantProvider> trackingProvider;

  public final Provider<ExperimentsInitializer> analyticsProvider;

  public final Provider<ExperimentVariantSetter> reporterProvider;

  public final Provider<GetExperimentsUseCase> loggerProvider;

  public AdminAnalyticsFactory(AdminModule module,
      Provider<ExperimentVariantProvider> trackingProvider,
      Provider<ExperimentsInitializer> analyticsProvider,
      Provider<ExperimentVariantSetter> reporterProvider,
      Provider<GetExperimentsUseCase> loggerProvider) {
    this.module = module;
    this.trackingProvider = trackingProvider;
    this.analyticsProvider = analyticsProvider;
    this.reporterProvider = reporterProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Asks each provider again on every call, in the order tracking, analytics, reporter, logger. It
   * then hands the results to the module, so nothing is cached here.
   */
  @Override
  public BasePresenter2<?> get() {
    return provideExperimentsFlow(module, trackingProvider.get(), analyticsProvider.get(), reporterProvider.get(), loggerProvider.get());
  }

  public static AdminAnalyticsFactory create(AdminModule module,
      Provider<ExperimentVariantProvider> trackingProvider,
      Provider<ExperimentsInitializer> analyticsProvider,
      Provider<ExperimentVariantSetter> reporterProvider,
      Provider<GetExperimentsUseCase> loggerProvider) {
    return new AdminAnalyticsFactory(module, trackingProvider, analyticsProvider, reporterProvider, loggerProvider);
  }

  public static BasePresenter2<?> provideExperimentsFlow(AdminModule instance,
      ExperimentVariantProvider tracking, ExperimentsInitializer analytics,
      ExperimentVariantSetter reporter, GetExperimentsUseCase logger) {
    // Arguments pass through in the order they arrive. If the module method returns null,
    // checkNotNullFromProvides throws NullPointerException, so get() never hands out a null
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideExperimentsFlow(tracking, analytics, reporter, logger));
  }
}
