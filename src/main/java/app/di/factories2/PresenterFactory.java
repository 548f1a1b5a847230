/*
 * Assembles a CancelReasonPresenter through CancelReasonModule.provideRiderCancelReasonPresenter
 * from four inputs: a CancelReasonSubmitter, a CancelReasonProvider, an AnalyticsTracker and a
 * SchedulerProvider2. The first two are the types that RepositoryFactory and
 * CancelDataSourceFactory produce. On every call, get() resolves all four providers and builds the
 * presenter anew, and nothing is cached here.
 */
package app.di.factories2;

import analytics2.AnalyticsTracker;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import rider.cancelreason.CancelReasonProvider;
import rider.cancelreason.CancelReasonSubmitter;

import scheduling.SchedulerProvider2;

public final class PresenterFactory implements c_2<CancelReasonPresenter> {
  public final CancelReasonModule module;

  public final Provider<CancelReasonSubmitter> stateProvider;

  public final Provider<CancelReasonProvider> repositoryProvider;

  /**
   * Supplies the AnalyticsTracker, which is passed as the module's third argument.
   */
  public final Provider<AnalyticsTracker> clockProvider;

  /**
   * Supplies the SchedulerProvider2, which is passed as the module's last argument.
   */
  public final Provider<SchedulerProvider2> analyticsProvider;

  public PresenterFactory(CancelReasonModule module,
      Provider<CancelReasonSubmitter> stateProvider,
      Provider<CancelReasonProvider> repositoryProvider,
      Provider<AnalyticsTracker> clockProvider,
      Provider<SchedulerProvider2> analyticsProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.repositoryProvider = repositoryProvider;
    this.clockProvider = clockProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CancelReasonPresenter get() {
    // Java evaluates the arguments left to right, so if one provider throws, the providers after
    // it are never asked.
    return providePresenter(module, stateProvider.get(), repositoryProvider.get(), clockProvider.get(), analyticsProvider.get());
  }

  public static PresenterFactory create(CancelReasonModule module,
      Provider<CancelReasonSubmitter> stateProvider,
      Provider<CancelReasonProvider> repositoryProvider,
      Provider<AnalyticsTracker> clockProvider,
      Provider<SchedulerProvider2> analyticsProvider) {
    return new PresenterFactory(module, stateProvider, repositoryProvider, clockProvider, analyticsProvider);
  }

  public static CancelReasonPresenter providePresenter(CancelReasonModule instance,
      CancelReasonSubmitter state, CancelReasonProvider repository, AnalyticsTracker clock,
      SchedulerProvider2 analytics) {
    return Preconditions2.checkProvidesReturn(instance.provideRiderCancelReasonPresenter(state, repository, clock, analytics));
  }
}
