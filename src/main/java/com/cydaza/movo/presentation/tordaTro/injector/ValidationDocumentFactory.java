/*
 * Hands out the capture presenter that TordaTroPresenterModule builds. Calls run in a fixed order:
 * get reads one value from each of the six providers, passes them to the static
 * provideValidationDocument, and that method calls the module and passes the result through
 * Preconditions2.checkProvidesReturn. Only the final module and provider references are kept, so
 * every get call asks the providers and the module again.
 */
package com.cydaza.movo.presentation.tordaTro.injector;

import app.presentation.base.BasePresenter2;
import analytics2.AnalyticsTracker;
import document.capture.SydeVioCallback;
import document.capture.ZenratroDocumentConfigurationProvider;
import fenrevik.TordaTroNavigator;
import pendingaction.PendingViewActionStore;
import viewstate.ViewStateLookup;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Yields the presenter from provideZenratroCapturePresenter, typed as BasePresenter2<?>.
 */
public final class ValidationDocumentFactory implements c_2<BasePresenter2<?>> {
    /**
     * Held directly rather than behind a provider, so one module instance serves every get call on
     * this factory.
     */
    public final TordaTroPresenterModule module;
    /**
     * Despite its name, this yields the AnalyticsTracker, which is the module's first argument.
     */
    public final Provider<AnalyticsTracker> userProvider;
    /**
     * tokenProvider supplies PendingViewActionStore, fileProvider SydeVioCallback and
     * uploadProvider ZenratroDocumentConfigurationProvider. Go by type when wiring.
     */
    public final Provider<PendingViewActionStore> tokenProvider;
    public final Provider<SydeVioCallback> fileProvider;
    /**
     * Supplies the ViewStateLookup, the module's fourth argument.
     */
    public final Provider<ViewStateLookup> sessionProvider;
    public final Provider<ZenratroDocumentConfigurationProvider> uploadProvider;
    /**
     * Supplies the TordaTroNavigator, the module's last argument.
     */
    public final Provider<TordaTroNavigator> documentProvider;

    /**
     * Stores the references unchecked; a null provider fails only later, when get dereferences it.
     */
    public ValidationDocumentFactory(TordaTroPresenterModule module, Provider<AnalyticsTracker> userProvider, Provider<PendingViewActionStore> tokenProvider, Provider<SydeVioCallback> fileProvider, Provider<ViewStateLookup> sessionProvider, Provider<ZenratroDocumentConfigurationProvider> uploadProvider, Provider<TordaTroNavigator> documentProvider) {
        this.module = module;
        this.userProvider = userProvider;
        this.tokenProvider = tokenProvider;
        this.fileProvider = fileProvider;
        this.sessionProvider = sessionProvider;
        this.uploadProvider = uploadProvider;
        this.documentProvider = documentProvider;
    }

    /**
     * Does the same as the constructor. The six providers have distinct generic types, so passing
     * two of them in swapped order fails to compile rather than wiring the wrong value.
     */
    public static ValidationDocumentFactory create(TordaTroPresenterModule module, Provider<AnalyticsTracker> userProvider, Provider<PendingViewActionStore> tokenProvider, Provider<SydeVioCallback> fileProvider, Provider<ViewStateLookup> sessionProvider, Provider<ZenratroDocumentConfigurationProvider> uploadProvider, Provider<TordaTroNavigator> documentProvider) {
        return new ValidationDocumentFactory(module, userProvider, tokenProvider, fileProvider, sessionProvider, uploadProvider, documentProvider);
    }

    /**
     * Static, so a caller that already holds the six instances can build the presenter without
     * providers. The parameter names repeat the field names but take plain values, passed to the
     * module in the order received.
     */
    public static BasePresenter2<?> provideValidationDocument(TordaTroPresenterModule module, AnalyticsTracker userProvider, PendingViewActionStore tokenProvider, SydeVioCallback fileProvider, ViewStateLookup sessionProvider, ZenratroDocumentConfigurationProvider uploadProvider, TordaTroNavigator documentProvider) {
        return Preconditions2.checkProvidesReturn(module.provideZenratroCapturePresenter(userProvider, tokenProvider, fileProvider, sessionProvider, uploadProvider, documentProvider));
    }

    @Override
    public BasePresenter2<?> get() {
        // Java evaluates arguments left to right, so the tracker is read first and the navigator
        // last, all before the module runs; if any provider throws, the module is never called.
        return provideValidationDocument(this.module, this.userProvider.get(), this.tokenProvider.get(), this.fileProvider.get(), this.sessionProvider.get(), this.uploadProvider.get(), this.documentProvider.get());
    }
}
