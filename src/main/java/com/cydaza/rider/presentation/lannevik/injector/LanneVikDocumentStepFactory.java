/*
 * Supplies a BasePresenter2 built by the presenter module's provideTimeMachinePresenter from an
 * AnalyticsTracker, a LanneVikNavigator and a TimerFactory. An instance keeps the module and three
 * providers. Its get() reads one value from each provider and hands them to the static
 * provideDocumentStep, which callers can also use directly when they already have the values.
 */
package com.cydaza.rider.presentation.lannevik.injector;

import analytics2.AnalyticsTracker;
import app.presentation.base.BasePresenter2;
import app.solrador.LanneVikNavigator;
import app.util.TimerFactory;
import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

public final class LanneVikDocumentStepFactory implements Factory<BasePresenter2<?>> {

    public final LanneVikPresenterModule module;
    public final Provider<AnalyticsTracker> userProvider;
    public final Provider<LanneVikNavigator> presenterProvider;
    public final Provider<TimerFactory> documentProvider;

    public LanneVikDocumentStepFactory(LanneVikPresenterModule module, Provider<AnalyticsTracker> userProvider, Provider<LanneVikNavigator> presenterProvider, Provider<TimerFactory> documentProvider) {
        this.module = module;
        this.userProvider = userProvider;
        this.presenterProvider = presenterProvider;
        this.documentProvider = documentProvider;
    }

    public static LanneVikDocumentStepFactory create(LanneVikPresenterModule module, Provider<AnalyticsTracker> userProvider, Provider<LanneVikNavigator> presenterProvider, Provider<TimerFactory> documentProvider) {
        return new LanneVikDocumentStepFactory(module, userProvider, presenterProvider, documentProvider);
    }

    public static BasePresenter2<?> provideDocumentStep(LanneVikPresenterModule module, AnalyticsTracker userTracker, LanneVikNavigator presenter, TimerFactory document) {
        return Preconditions.e(module.provideTimeMachinePresenter(userTracker, presenter, document));
    }

    /**
     * Each call reads every provider once and runs the module method again. Whether callers share
     * one presenter therefore depends on the module and on what the providers return.
     */
    @Override
    public BasePresenter2<?> get() {
        return provideDocumentStep(module, userProvider.get(), presenterProvider.get(), documentProvider.get());
    }
}
