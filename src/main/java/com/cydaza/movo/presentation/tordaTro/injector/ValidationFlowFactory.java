/*
 * Builds the presenter from TordaTroPresenterModule.provideDocumentStatePresenter and hands it out
 * as BasePresenter2<?>. The constructor or create keeps the module and eight providers. On each
 * get, every provider is read once and the values go to the static provideValidationFlow, which
 * calls the module and returns the result only after Preconditions2.checkProvidesReturn. Nothing
 * else is stored, so a new module call happens per get.
 */
package com.cydaza.movo.presentation.tordaTro.injector;

import app.presentation.base.BasePresenter2;
import analytics2.AnalyticsTracker;
import app.strings.StringProvider;
import app.state2.StateReader;
import document.ValidationResultsSource;
import document.ValidationSource;
import fenrevik.TordaTroNavigator;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.notification4.NotificationSource;
import viewstate.ViewStateLookup;

/**
 * Field and parameter names often differ from the types they carry, so wiring must follow the
 * declared types and the argument order.
 */
public final class ValidationFlowFactory implements c_2<BasePresenter2<?>> {
    public final TordaTroPresenterModule module;
    public final Provider<ViewStateLookup> sessionProvider;
    /**
     * Despite its name, this yields the StringProvider, the module's second argument.
     */
    public final Provider<StringProvider> analyticsProvider;
    public final Provider<TordaTroNavigator> documentProvider;
    /**
     * Supplies the AnalyticsTracker, the module's fourth argument.
     */
    public final Provider<AnalyticsTracker> userProvider;
    /**
     * Supplies the ValidationResultsSource, not a configuration object.
     */
    public final Provider<ValidationResultsSource> configProvider;
    /**
     * Supplies the ValidationSource, the module's sixth argument.
     */
    public final Provider<ValidationSource> storageProvider;
    /**
     * Supplies the NotificationSource, the module's seventh argument.
     */
    public final Provider<NotificationSource> networkProvider;
    /**
     * Supplies the StateReader, the module's last argument.
     */
    public final Provider<StateReader> resourceProvider;

    /**
     * Assigns the nine references unchecked; a null provider surfaces only when get dereferences
     * it.
     */
    public ValidationFlowFactory(TordaTroPresenterModule module, Provider<ViewStateLookup> sessionProvider,
                                 Provider<StringProvider> analyticsProvider, Provider<TordaTroNavigator> documentProvider,
                                 Provider<AnalyticsTracker> userProvider, Provider<ValidationResultsSource> configProvider,
                                 Provider<ValidationSource> storageProvider, Provider<NotificationSource> networkProvider,
                                 Provider<StateReader> resourceProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.analyticsProvider = analyticsProvider;
        this.documentProvider = documentProvider;
        this.userProvider = userProvider;
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
        this.networkProvider = networkProvider;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Does the same as the constructor. Each provider type is distinct, so a reordered call fails
     * to compile instead of miswiring.
     */
    public static ValidationFlowFactory create(TordaTroPresenterModule module, Provider<ViewStateLookup> sessionProvider,
                                               Provider<StringProvider> analyticsProvider, Provider<TordaTroNavigator> documentProvider,
                                               Provider<AnalyticsTracker> userProvider, Provider<ValidationResultsSource> configProvider,
                                               Provider<ValidationSource> storageProvider, Provider<NotificationSource> networkProvider,
                                               Provider<StateReader> resourceProvider) {
        return new ValidationFlowFactory(module, sessionProvider, analyticsProvider, documentProvider,
            userProvider, configProvider, storageProvider, networkProvider, resourceProvider);
    }

    /**
     * Static, so a caller holding plain instances can build the presenter; the parameter names
     * keep the provider names but take the values themselves.
     */
    public static BasePresenter2<?> provideValidationFlow(TordaTroPresenterModule module,
                                                          ViewStateLookup sessionProvider, StringProvider analyticsProvider,
                                                          TordaTroNavigator documentProvider,
                                                          AnalyticsTracker userProvider, ValidationResultsSource configProvider,
                                                          ValidationSource storageProvider, NotificationSource networkProvider,
                                                          StateReader resourceProvider) {
        // Passes all eight values straight through in the order received; the module method's name
        // differs from this factory's, so search by provideDocumentStatePresenter when tracing it.
        return Preconditions2.checkProvidesReturn(module.provideDocumentStatePresenter(sessionProvider, analyticsProvider,
            documentProvider, userProvider, configProvider, storageProvider, networkProvider, resourceProvider));
    }

    @Override
    public BasePresenter2<?> get() {
        // Arguments are evaluated left to right, so the lookup is read first and the state reader
        // last, all before the module runs; a throwing provider stops the call before the module
        // is reached.
        return provideValidationFlow(this.module, this.sessionProvider.get(), this.analyticsProvider.get(),
            this.documentProvider.get(), this.userProvider.get(), this.configProvider.get(),
            this.storageProvider.get(), this.networkProvider.get(), this.resourceProvider.get());
    }
}
