/*
 * Builds the presenter from TordaTroPresenterModule.provideDocumentStatusPresenter and hands it
 * out as BasePresenter2<?>. Each get reads the tracker, navigator and view-state lookup in that
 * order and passes them through the static provideValidationSummary to the module.
 */
package com.cydaza.movo.presentation.tordaTro.injector;

import app.presentation.base.BasePresenter2;
import analytics2.AnalyticsTracker;
import fenrevik.TordaTroNavigator;
import viewstate.ViewStateLookup;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class ValidationSummaryFactory implements c_2<BasePresenter2<?>> {
    /**
     * Held directly, so one module instance serves every get call.
     */
    public final TordaTroPresenterModule module;
    public final Provider<AnalyticsTracker> userProvider;
    public final Provider<TordaTroNavigator> documentProvider;
    /**
     * Supplies the ViewStateLookup, the module's last argument.
     */
    public final Provider<ViewStateLookup> sessionProvider;

    /**
     * Stores the references unchecked; a null provider fails only when get reads it.
     */
    public ValidationSummaryFactory(TordaTroPresenterModule module, Provider<AnalyticsTracker> userProvider, Provider<TordaTroNavigator> documentProvider, Provider<ViewStateLookup> sessionProvider) {
        this.module = module;
        this.userProvider = userProvider;
        this.documentProvider = documentProvider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Does the same as the constructor; the distinct provider types make a reordered call fail to
     * compile.
     */
    public static ValidationSummaryFactory create(TordaTroPresenterModule module, Provider<AnalyticsTracker> userProvider, Provider<TordaTroNavigator> documentProvider, Provider<ViewStateLookup> sessionProvider) {
        return new ValidationSummaryFactory(module, userProvider, documentProvider, sessionProvider);
    }

    /**
     * The parameters keep "Provider" names but take plain instances, so userProvider is the
     * AnalyticsTracker itself. The module's result passes through Preconditions2.checkProvidesReturn.
     */
    public static BasePresenter2<?> provideValidationSummary(TordaTroPresenterModule module, AnalyticsTracker userProvider, TordaTroNavigator documentProvider, ViewStateLookup sessionProvider) {
        // Arguments reach the module in the order received.
        return Preconditions2.checkProvidesReturn(module.provideDocumentStatusPresenter(userProvider, documentProvider, sessionProvider));
    }

    @Override
    public BasePresenter2<?> get() {
        // The bare module name is the same field as this.module; the providers are read left to
        // right before the module is called.
        return provideValidationSummary(module, this.userProvider.get(), this.documentProvider.get(), this.sessionProvider.get());
    }
}
