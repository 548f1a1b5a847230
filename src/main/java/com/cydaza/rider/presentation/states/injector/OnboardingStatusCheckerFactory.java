/*
 * Builds the checker lazily. The constructor and create store a RalroLorModule and three
 * providers, and each get() resolves the resource, the store and the scheduler, in that order,
 * then calls the static provideOnboardingStatusChecker. That method forwards the values to the
 * module and returns the result after di.Preconditions2.checkProvidesReturn. The OnboardingStore
 * it needs is the type that OnboardingStoreFactory supplies from the same module type.
 */
package com.cydaza.rider.presentation.states.injector;

import app.onboarding.OnboardingStore;
import scheduling.SchedulerProvider2;
import britelor.OnboardingStatusChecker;
import britelor.RalroLorResource;

/**
 * Supplies the OnboardingStatusChecker from RalroLorModule's
 * provideRalroLorState. It combines the onboarding resource, the OnboardingStore and a
 * scheduler.
 */
public final class OnboardingStatusCheckerFactory implements di.c_2<OnboardingStatusChecker> {
    public final RalroLorModule component;
    public final dagger.internal.Provider<SchedulerProvider2> schedulerProvider;
    public final dagger.internal.Provider<OnboardingStore> onboardingStoreProvider;
    public final dagger.internal.Provider<RalroLorResource> ralroLorResourceProvider;

    /**
     * Parameters follow the module method's order (resource, store, scheduler), not the field
     * order. The three types differ, so a swap will not compile.
     */
    public OnboardingStatusCheckerFactory(RalroLorModule ralroLorModule2, dagger.internal.Provider<RalroLorResource> ralroLorResourceProvider, dagger.internal.Provider<OnboardingStore> onboardingStoreProvider, dagger.internal.Provider<SchedulerProvider2> schedulerProvider) {
        this.component = ralroLorModule2;
        this.ralroLorResourceProvider = ralroLorResourceProvider;
        this.onboardingStoreProvider = onboardingStoreProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static OnboardingStatusCheckerFactory create(RalroLorModule ralroLorModule2, dagger.internal.Provider<RalroLorResource> ralroLorResourceProvider, dagger.internal.Provider<OnboardingStore> onboardingStoreProvider, dagger.internal.Provider<SchedulerProvider2> schedulerProvider) {
        return new OnboardingStatusCheckerFactory(ralroLorModule2, ralroLorResourceProvider, onboardingStoreProvider, schedulerProvider);
    }

    public static OnboardingStatusChecker provideOnboardingStatusChecker(RalroLorModule ralroLorModule2, RalroLorResource ralroLorResource, OnboardingStore onboardingStore, SchedulerProvider2 schedulerProvider2) {
        return di.Preconditions2.checkProvidesReturn(ralroLorModule2.provideRalroLorState(ralroLorResource, onboardingStore, schedulerProvider2));
    }

    @Override
    public OnboardingStatusChecker get() {
        // An exception from any of the three providers propagates before the module is called. No
        // checker is kept between calls.
        return provideOnboardingStatusChecker(this.component, this.ralroLorResourceProvider.get(), this.onboardingStoreProvider.get(), this.schedulerProvider.get());
    }
}
