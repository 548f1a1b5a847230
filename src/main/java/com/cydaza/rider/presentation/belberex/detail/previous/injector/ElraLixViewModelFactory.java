/*
 * Builds a ViewModel from nine collaborators through
 * ElraLixDetailPresenterModule.provideViewModel; every other factory shown in this package uses
 * ElraLixDetailDependenciesModule. The constructor and create() store a provider per collaborator.
 * get() resolves them in argument order and passes the instances to the static provideViewModel,
 * which calls the module and rejects a null result. The inputs cover rating, options, state,
 * pending actions and strings, alongside a scheduler and an analytics tracker.
 */
package com.cydaza.rider.presentation.belberex.detail.previous.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import pendingactions.PendingViewActionStore;

import rating2.RatingNavigator;

import rating4.DriverRatingSubmitter;
import rating4.AlvaLinOptionsSource;

import evsavia.EvsaViaActionSource;

import scheduling.SchedulerProvider2;

import app.state2.StateReader;

import app.strings.StringProvider;

/**
 * Supplies the previous-journey ViewModel from ElraLixDetailPresenterModule. It keeps one
 * provider per argument of the module method and never keeps a built ViewModel.
 */
public final class ElraLixViewModelFactory implements Factory<ViewModel> {
    /**
     * The fields are ordered by name. The constructor, create(), get() and provideViewModel
     * instead share one order that starts with the analytics tracker and ends with the
     * EvsaViaActionSource.
     */
    public final Provider<AnalyticsTracker> analyticsTrackerProvider;
    public final Provider<DriverRatingSubmitter> driverRatingSubmitterProvider;
    /**
     * The only field that is not a provider, so one module object serves every get() on this
     * factory.
     */
    public final ElraLixDetailPresenterModule module;
    public final Provider<PendingViewActionStore> pendingViewActionStoreProvider;
    public final Provider<EvsaViaActionSource> evsaViaActionSourceProvider;
    public final Provider<RatingNavigator> ratingNavigatorProvider;
    public final Provider<AlvaLinOptionsSource> alvaLinOptionsSourceProvider;
    public final Provider<SchedulerProvider2> schedulerProvider2Provider;
    public final Provider<StateReader> stateReaderProvider;
    public final Provider<StringProvider> stringProvider;

    /**
     * Parameter order is the contract: tracker, options source, state reader, rating navigator,
     * strings, scheduler, pending actions, rating submitter, action source. Nothing is fetched at
     * construction, and null providers fail only later, in get().
     */
    public ElraLixViewModelFactory(ElraLixDetailPresenterModule module, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<AlvaLinOptionsSource> alvaLinOptionsSourceProvider, Provider<StateReader> stateReaderProvider, Provider<RatingNavigator> ratingNavigatorProvider, Provider<StringProvider> stringProvider, Provider<SchedulerProvider2> schedulerProvider2Provider, Provider<PendingViewActionStore> pendingViewActionStoreProvider, Provider<DriverRatingSubmitter> driverRatingSubmitterProvider, Provider<EvsaViaActionSource> evsaViaActionSourceProvider) {
        this.module = module;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.alvaLinOptionsSourceProvider = alvaLinOptionsSourceProvider;
        this.stateReaderProvider = stateReaderProvider;
        this.ratingNavigatorProvider = ratingNavigatorProvider;
        this.stringProvider = stringProvider;
        this.schedulerProvider2Provider = schedulerProvider2Provider;
        this.pendingViewActionStoreProvider = pendingViewActionStoreProvider;
        this.driverRatingSubmitterProvider = driverRatingSubmitterProvider;
        this.evsaViaActionSourceProvider = evsaViaActionSourceProvider;
    }

    /**
     * A thin wrapper over the constructor with the same parameter order.
     */
    public static ElraLixViewModelFactory create(ElraLixDetailPresenterModule module, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<AlvaLinOptionsSource> alvaLinOptionsSourceProvider, Provider<StateReader> stateReaderProvider, Provider<RatingNavigator> ratingNavigatorProvider, Provider<StringProvider> stringProvider, Provider<SchedulerProvider2> schedulerProvider2Provider, Provider<PendingViewActionStore> pendingViewActionStoreProvider, Provider<DriverRatingSubmitter> driverRatingSubmitterProvider, Provider<EvsaViaActionSource> evsaViaActionSourceProvider) {
        return new ElraLixViewModelFactory(module, analyticsTrackerProvider, alvaLinOptionsSourceProvider, stateReaderProvider, ratingNavigatorProvider, stringProvider, schedulerProvider2Provider, pendingViewActionStoreProvider, driverRatingSubmitterProvider, evsaViaActionSourceProvider);
    }

    /**
     * Callable without a factory instance by code that already holds the nine instances. They
     * reach the module in the same positions they have here.
     */
    public static ViewModel provideViewModel(ElraLixDetailPresenterModule module, AnalyticsTracker analyticsTracker, AlvaLinOptionsSource alvaLinOptionsSource, StateReader stateReader, RatingNavigator ratingNavigator, StringProvider stringProvider2, SchedulerProvider2 schedulerProvider2, PendingViewActionStore pendingViewActionStore, DriverRatingSubmitter driverRatingSubmitter, EvsaViaActionSource evsaViaActionSource) {
        // A null ViewModel from the module makes checkNotNullFromProvides throw
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideViewModel(analyticsTracker, alvaLinOptionsSource, stateReader, ratingNavigator, stringProvider2, schedulerProvider2, pendingViewActionStore, driverRatingSubmitter, evsaViaActionSource));
    }

    @Override
    public ViewModel get() {
        // Arguments are evaluated left to right, so the analytics tracker is fetched first and the
        // EvsaViaActionSource last. An exception from one provider stops the rest, and each call
        // resolves all nine again.
        return provideViewModel(this.module, this.analyticsTrackerProvider.get(), this.alvaLinOptionsSourceProvider.get(), this.stateReaderProvider.get(), this.ratingNavigatorProvider.get(), this.stringProvider.get(), this.schedulerProvider2Provider.get(), this.pendingViewActionStoreProvider.get(), this.driverRatingSubmitterProvider.get(), this.evsaViaActionSourceProvider.get());
    }
}
