/*
 * Supplies a BasePresenter2 from the presenter module's provideAnalyticsPresenter, which needs
 * only an AnalyticsTracker. An instance keeps the module and a tracker provider. Its get() reads
 * the provider and calls the static provideSummaryStep, which sends the module's result through
 * Preconditions.e.
 */
package com.cydaza.rider.presentation.lannevik.injector;

import analytics2.AnalyticsTracker;
import app.presentation.base.BasePresenter2;
import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

public final class LanneVikSummaryStepFactory implements Factory<BasePresenter2<?>> {

    public final LanneVikPresenterModule module;
    public final Provider<AnalyticsTracker> userProvider;

    public LanneVikSummaryStepFactory(LanneVikPresenterModule module, Provider<AnalyticsTracker> userProvider) {
        this.module = module;
        this.userProvider = userProvider;
    }

    public static LanneVikSummaryStepFactory create(LanneVikPresenterModule module, Provider<AnalyticsTracker> userProvider) {
        return new LanneVikSummaryStepFactory(module, userProvider);
    }

    public static BasePresenter2<?> provideSummaryStep(LanneVikPresenterModule module, AnalyticsTracker userTracker) {
        return Preconditions.e(module.provideAnalyticsPresenter(userTracker));
    }

    /**
     * Each call reads the provider and runs the module method again.
     */
    @Override
    public BasePresenter2<?> get() {
        return provideSummaryStep(module, userProvider.get());
    }
}
