/*
 * Builds the RalroLor ViewModel by collecting seven dependencies from their providers and handing
 * them, with the module, to provideViewModel. get() keeps nothing between calls, so each ViewModel
 * it returns comes from asking the whole graph below it again. The static provideViewModel fixes
 * the argument order that both create and get() follow.
 */
package com.cydaza.rider.presentation.ralrolor.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;

import app.onboarding2.OnboardingNavigator;
import app.terms2.ScheduledServiceAction;
import app.terms2.ServiceAction;
import app.terms2.RalroLorAction;

import scheduling.SchedulerProvider2;

import britelor.RalroLorProvider;

public final class ViewModelFactory implements di.c_2<ViewModel> {
    public final dagger.internal.Provider<OnboardingNavigator> coordinatorFactory;
    /**
     * configFactory carries the SchedulerProvider2, the last create argument. configProvider
     * carries the ScheduledServiceAction, the fourth create argument.
     */
    public final dagger.internal.Provider<SchedulerProvider2> configFactory;
    public final dagger.internal.Provider<ScheduledServiceAction> configProvider;
    public final dagger.internal.Provider<RalroLorAction> interactorFactory;
    public final dagger.internal.Provider<RalroLorProvider> interactorProvider;
    public final RalroLorModule module;
    public final dagger.internal.Provider<AnalyticsTracker> sessionProvider;
    public final dagger.internal.Provider<ServiceAction> viewState;

    public ViewModelFactory(RalroLorModule ralroLorModule, dagger.internal.Provider<RalroLorProvider> provider2, dagger.internal.Provider<ServiceAction> provider22, dagger.internal.Provider<ScheduledServiceAction> provider23, dagger.internal.Provider<AnalyticsTracker> provider24, dagger.internal.Provider<RalroLorAction> provider25, dagger.internal.Provider<OnboardingNavigator> provider26, dagger.internal.Provider<SchedulerProvider2> provider27) {
        this.module = ralroLorModule;
        this.interactorProvider = provider2;
        this.viewState = provider22;
        this.configProvider = provider23;
        this.sessionProvider = provider24;
        this.interactorFactory = provider25;
        this.coordinatorFactory = provider26;
        this.configFactory = provider27;
    }

    public static ViewModelFactory create(RalroLorModule ralroLorModule, dagger.internal.Provider<RalroLorProvider> provider2, dagger.internal.Provider<ServiceAction> provider22, dagger.internal.Provider<ScheduledServiceAction> provider23, dagger.internal.Provider<AnalyticsTracker> provider24, dagger.internal.Provider<RalroLorAction> provider25, dagger.internal.Provider<OnboardingNavigator> provider26, dagger.internal.Provider<SchedulerProvider2> provider27) {
        return new ViewModelFactory(ralroLorModule, provider2, provider22, provider23, provider24, provider25, provider26, provider27);
    }

    public static ViewModel provideViewModel(RalroLorModule ralroLorModule, RalroLorProvider ralroLorProvider, ServiceAction serviceAction, ScheduledServiceAction scheduledServiceAction, AnalyticsTracker analyticsTracker, RalroLorAction ralroLorAction, OnboardingNavigator onboardingNavigator, SchedulerProvider2 schedulerProvider2) {
        return di.Preconditions2.checkProvidesReturn(ralroLorModule.provideViewModel(ralroLorProvider, serviceAction, scheduledServiceAction, analyticsTracker, ralroLorAction, onboardingNavigator, schedulerProvider2));
    }

    @Override
    public ViewModel get() {
        // Providers are read in parameter order. As wired in DaggerRalroLorActivityComponent, one
        // call goes through these in turn: PresenterFactory; the ViewStateFactory chain down to
        // ApiFactory; ConfigFactory and InteractorFactory, each calling RepositoryFactory;
        // SessionProvider; CoordinatorFactory with RouterFactory; and finally ConfigProvider.
        // ConfigProvider is also read inside ConfigFactory, so the SchedulerProvider2 getter runs
        // twice per ViewModel.
        return provideViewModel(this.module, this.interactorProvider.get(), this.viewState.get(), this.configProvider.get(), this.sessionProvider.get(), this.interactorFactory.get(), this.coordinatorFactory.get(), this.configFactory.get());
    }
}
