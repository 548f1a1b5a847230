/*
 * Builds the presenter from TordaTroPresenterModule.provideDocumentsSupportedPresenter and hands
 * it out as BasePresenter2<?>. Each get reads the four providers in field order and passes the
 * values through the static provideValidationStep. That method calls the module and returns the
 * result checked by Preconditions2.checkProvidesReturn.
 */
package com.cydaza.movo.presentation.tordaTro.injector;

import app.presentation.base.BasePresenter2;
import analytics2.AnalyticsTracker;
import fenrevik.TordaTroNavigator;
import document.SupportedDocumentsSource;
import viewstate.ViewStateLookup;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class ValidationStepFactory implements c_2<BasePresenter2<?>> {
    public final TordaTroPresenterModule module;
    /**
     * Despite its name, this yields the AnalyticsTracker, the module's first argument.
     */
    public final Provider<AnalyticsTracker> stepRepositoryProvider;
    public final Provider<TordaTroNavigator> documentProvider;
    /**
     * Despite its name, this yields the SupportedDocumentsSource.
     */
    public final Provider<SupportedDocumentsSource> stepConfigProvider;
    public final Provider<ViewStateLookup> sessionProvider;

    /**
     * Stores the references unchecked; a null provider fails only when get dereferences it.
     */
    public ValidationStepFactory(TordaTroPresenterModule module, Provider<AnalyticsTracker> stepRepositoryProvider, Provider<TordaTroNavigator> documentProvider, Provider<SupportedDocumentsSource> stepConfigProvider, Provider<ViewStateLookup> sessionProvider) {
        this.module = module;
        this.stepRepositoryProvider = stepRepositoryProvider;
        this.documentProvider = documentProvider;
        this.stepConfigProvider = stepConfigProvider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Does the same as the constructor; a swapped argument is a compile error because each
     * provider type differs.
     */
    public static ValidationStepFactory create(TordaTroPresenterModule module, Provider<AnalyticsTracker> stepRepositoryProvider, Provider<TordaTroNavigator> documentProvider, Provider<SupportedDocumentsSource> stepConfigProvider, Provider<ViewStateLookup> sessionProvider) {
        return new ValidationStepFactory(module, stepRepositoryProvider, documentProvider, stepConfigProvider, sessionProvider);
    }

    /**
     * Static, so a caller holding plain instances can build the presenter; the parameter names
     * keep the field names.
     */
    public static BasePresenter2<?> provideValidationStep(TordaTroPresenterModule module, AnalyticsTracker stepRepositoryProvider, TordaTroNavigator documentProvider, SupportedDocumentsSource stepConfigProvider, ViewStateLookup sessionProvider) {
        return Preconditions2.checkProvidesReturn(module.provideDocumentsSupportedPresenter(stepRepositoryProvider, documentProvider, stepConfigProvider, sessionProvider));
    }

    @Override
    public BasePresenter2<?> get() {
        // The tracker is read first and the lookup last, all before the module runs; a throwing
        // provider stops the call.
        return provideValidationStep(this.module, this.stepRepositoryProvider.get(), this.documentProvider.get(), this.stepConfigProvider.get(), this.sessionProvider.get());
    }
}
