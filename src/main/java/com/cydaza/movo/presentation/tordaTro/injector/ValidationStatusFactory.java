/*
 * Builds the presenter from TordaTroPresenterModule.provideUploadPresenter and hands it out as
 * BasePresenter2<?>. The constructor or create stores the module and six providers. Each get reads
 * one value from every provider and passes them to the static provideValidationStatus, which calls
 * the module and returns the result after Preconditions2.checkProvidesReturn. No other state is
 * kept, so each get repeats the module call.
 */
package com.cydaza.movo.presentation.tordaTro.injector;

import app.presentation.base.BasePresenter2;
import analytics2.AnalyticsTracker;
import fenrevik.TordaTroNavigator;
import document.DocumentSubmitter;
import document.ValidationSource;
import pendingaction.PendingViewActionStore;
import viewstate.ViewStateLookup;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class ValidationStatusFactory implements c_2<BasePresenter2<?>> {
    public final TordaTroPresenterModule module;
    /**
     * Supplies the ViewStateLookup, the module's first argument.
     */
    public final Provider<ViewStateLookup> sessionProvider;
    public final Provider<TordaTroNavigator> documentProvider;
    /**
     * Despite its name, this yields the PendingViewActionStore, not a status value.
     */
    public final Provider<PendingViewActionStore> statusProvider;
    /**
     * Despite its name, this yields the DocumentSubmitter, the module's fourth argument.
     */
    public final Provider<DocumentSubmitter> tokenProvider;
    /**
     * Supplies the ValidationSource, not a configuration object.
     */
    public final Provider<ValidationSource> configProvider;
    /**
     * Supplies the AnalyticsTracker, the module's last argument.
     */
    public final Provider<AnalyticsTracker> userProvider;

    /**
     * Stores the references unchecked; a null provider fails only when get dereferences it.
     */
    public ValidationStatusFactory(TordaTroPresenterModule module, Provider<ViewStateLookup> sessionProvider, Provider<TordaTroNavigator> documentProvider, Provider<PendingViewActionStore> statusProvider, Provider<DocumentSubmitter> tokenProvider, Provider<ValidationSource> configProvider, Provider<AnalyticsTracker> userProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.documentProvider = documentProvider;
        this.statusProvider = statusProvider;
        this.tokenProvider = tokenProvider;
        this.configProvider = configProvider;
        this.userProvider = userProvider;
    }

    /**
     * Does the same as the constructor; the distinct provider types turn a swapped argument into a
     * compile error.
     */
    public static ValidationStatusFactory create(TordaTroPresenterModule module, Provider<ViewStateLookup> sessionProvider, Provider<TordaTroNavigator> documentProvider, Provider<PendingViewActionStore> statusProvider, Provider<DocumentSubmitter> tokenProvider, Provider<ValidationSource> configProvider, Provider<AnalyticsTracker> userProvider) {
        return new ValidationStatusFactory(module, sessionProvider, documentProvider, statusProvider, tokenProvider, configProvider, userProvider);
    }

    /**
     * Static, so a caller holding plain instances can skip the providers; the names keep the field
     * names but take values.
     */
    public static BasePresenter2<?> provideValidationStatus(TordaTroPresenterModule module, ViewStateLookup sessionProvider, TordaTroNavigator documentProvider, PendingViewActionStore statusProvider, DocumentSubmitter tokenProvider, ValidationSource configProvider, AnalyticsTracker userProvider) {
        return Preconditions2.checkProvidesReturn(module.provideUploadPresenter(sessionProvider, documentProvider, statusProvider, tokenProvider, configProvider, userProvider));
    }

    @Override
    public BasePresenter2<?> get() {
        // Arguments are evaluated left to right, so the lookup is read first and the tracker last,
        // all before the module runs.
        return provideValidationStatus(this.module, this.sessionProvider.get(), this.documentProvider.get(), this.statusProvider.get(), this.tokenProvider.get(), this.configProvider.get(), this.userProvider.get());
    }
}
