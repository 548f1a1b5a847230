/*
 * Supplies the IxvoRix view model as a plain ViewModel, so the activity component can store this
 * factory directly as the map entry for IxvoRixViewModel.class. The factory holds IxvoRixModule
 * and four providers. get() resolves them and calls the static provideInstance, which calls
 * provideIxvoRixViewModel and passes the result through di.Preconditions2.checkProvidesReturn.
 */
package com.cydaza.rider.presentation.ixvorix.injector;

import androidx.lifecycle.ViewModel;
import analytics2.AnalyticsTracker;
import appdistribution.BetaStatusSource;
import appdistribution.StatusUseCase;
import di.Factory;
import dagger.internal.Provider;
import scheduling.SchedulerProvider2;

/**
 * Produces the beta update view model. Its first input is the StatusUseCase from
 * IxvoRixPresenterFactory, so that factory has to be created before this one.
 */
public final class IxvoRixViewModelFactory implements Factory<ViewModel> {
    public final IxvoRixModule module;

    public final Provider<StatusUseCase> statusUseCaseProvider2;

    public final Provider<BetaStatusSource> betaStatusSourceProvider2;

    /**
     * Get() on this field yields the SchedulerProvider2 object itself, which is then handed on to
     * the module.
     */
    public final Provider<SchedulerProvider2> schedulerProvider2Provider2;

    public final Provider<AnalyticsTracker> analyticsTrackerProvider2;

    /**
     * Stores references only. No provider is resolved until get(), so building this factory does
     * not build a StatusUseCase.
     */
    public IxvoRixViewModelFactory(IxvoRixModule module,
                                      Provider<StatusUseCase> statusUseCaseProvider2,
                                      Provider<BetaStatusSource> betaStatusSourceProvider2,
                                      Provider<SchedulerProvider2> schedulerProvider2Provider2,
                                      Provider<AnalyticsTracker> analyticsTrackerProvider2) {
        this.module = module;
        this.statusUseCaseProvider2 = statusUseCaseProvider2;
        this.betaStatusSourceProvider2 = betaStatusSourceProvider2;
        this.schedulerProvider2Provider2 = schedulerProvider2Provider2;
        this.analyticsTrackerProvider2 = analyticsTrackerProvider2;
    }

    /**
     * Static counterpart of the constructor, taking the same five arguments in the same order.
     */
    public static IxvoRixViewModelFactory create(IxvoRixModule module,
                                                    Provider<StatusUseCase> statusUseCaseProvider2,
                                                    Provider<BetaStatusSource> betaStatusSourceProvider2,
                                                    Provider<SchedulerProvider2> schedulerProvider2Provider2,
                                                    Provider<AnalyticsTracker> analyticsTrackerProvider2) {
        return new IxvoRixViewModelFactory(module, statusUseCaseProvider2, betaStatusSourceProvider2, schedulerProvider2Provider2, analyticsTrackerProvider2);
    }

    /**
     * Inputs reach provideIxvoRixViewModel in this order: status use case, status source,
     * schedulers, tracker.
     */
    public static ViewModel provideInstance(IxvoRixModule module, StatusUseCase statusUseCase,
                                            BetaStatusSource betaStatusSource, SchedulerProvider2 schedulerProvider2,
                                            AnalyticsTracker analyticsTracker) {
        return di.Preconditions2.checkProvidesReturn(module.provideIxvoRixViewModel(statusUseCase, betaStatusSource, schedulerProvider2, analyticsTracker));
    }

    /**
     * Each call rebuilds the whole chain. statusUseCaseProvider2.get() runs
     * IxvoRixPresenterFactory.get(), which reads the API and records store from UserComponent and
     * calls provideUpdateBetaUseCase. After that, the status source, schedulers and tracker are
     * read and provideIxvoRixViewModel is called again.
     */
    @Override
    public ViewModel get() {
        return provideInstance(module, statusUseCaseProvider2.get(), betaStatusSourceProvider2.get(), schedulerProvider2Provider2.get(), analyticsTrackerProvider2.get());
    }
}
