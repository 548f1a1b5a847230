/*
 * Hands out the presenter built by the photo selfie step of TordaTroPresenterModule. The
 * constructor or create keeps the module and five providers. Each get reads one value from every
 * provider in field order, then the static provideValidationResult calls the module and returns
 * the checked result. Only final references are held, so the module is asked again on every get.
 */
package com.cydaza.movo.presentation.tordaTro.injector;

import app.presentation.base.BasePresenter2;
import analytics2.AnalyticsTracker;
import fenrevik.TordaTroNavigator;
import pendingaction.PendingViewActionStore;
import ralbezo.ZenratroConfigurationProvider;
import ralbezo.ZenratroPhotoRalbeZoManager;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Yields the presenter from providePhotoSelfiePresenter. It needs a
 * ZenratroPhotoRalbeZoManager, the same type ActivityPresenterFactory builds from the
 * activity.
 */
public final class ValidationResultFactory implements c_2<BasePresenter2<?>> {
    /**
     * Held directly, so one module instance serves all get calls.
     */
    public final TordaTroPresenterModule module;
    /**
     * Despite its name, this yields the PendingViewActionStore, the module's first argument.
     */
    public final Provider<PendingViewActionStore> tokenProvider;
    /**
     * Supplies the AnalyticsTracker, the module's second argument.
     */
    public final Provider<AnalyticsTracker> userProvider;
    /**
     * presenterProvider supplies the capture manager, not a presenter. resultProvider supplies the
     * ZenratroConfigurationProvider.
     */
    public final Provider<ZenratroPhotoRalbeZoManager> presenterProvider;
    public final Provider<ZenratroConfigurationProvider> resultProvider;
    /**
     * Supplies the TordaTroNavigator, the module's last argument.
     */
    public final Provider<TordaTroNavigator> documentProvider;

    /**
     * Stores the references unchecked; a null provider fails only when get dereferences it.
     */
    public ValidationResultFactory(TordaTroPresenterModule module, Provider<PendingViewActionStore> tokenProvider, Provider<AnalyticsTracker> userProvider, Provider<ZenratroPhotoRalbeZoManager> presenterProvider, Provider<ZenratroConfigurationProvider> resultProvider, Provider<TordaTroNavigator> documentProvider) {
        this.module = module;
        this.tokenProvider = tokenProvider;
        this.userProvider = userProvider;
        this.presenterProvider = presenterProvider;
        this.resultProvider = resultProvider;
        this.documentProvider = documentProvider;
    }

    /**
     * Does the same as the constructor; the distinct provider types make a reordered call a
     * compile error.
     */
    public static ValidationResultFactory create(TordaTroPresenterModule module, Provider<PendingViewActionStore> tokenProvider, Provider<AnalyticsTracker> userProvider, Provider<ZenratroPhotoRalbeZoManager> presenterProvider, Provider<ZenratroConfigurationProvider> resultProvider, Provider<TordaTroNavigator> documentProvider) {
        return new ValidationResultFactory(module, tokenProvider, userProvider, presenterProvider, resultProvider, documentProvider);
    }

    /**
     * As in every factory here, the module's result passes through Preconditions2.checkProvidesReturn before it is returned.
     */
    public static BasePresenter2<?> provideValidationResult(TordaTroPresenterModule module, PendingViewActionStore tokenProvider, AnalyticsTracker userProvider, ZenratroPhotoRalbeZoManager presenterProvider, ZenratroConfigurationProvider resultProvider, TordaTroNavigator documentProvider) {
        // Values pass to providePhotoSelfiePresenter in the order received; the capture manager is
        // third.
        return Preconditions2.checkProvidesReturn(module.providePhotoSelfiePresenter(tokenProvider, userProvider, presenterProvider, resultProvider, documentProvider));
    }

    @Override
    public BasePresenter2<?> get() {
        // The manager is read third, after the action store and tracker; if it is wired to
        // ActivityPresenterFactory, that is the point where the activity provider is read and the
        // module builds the manager.
        return provideValidationResult(this.module, this.tokenProvider.get(), this.userProvider.get(), this.presenterProvider.get(), this.resultProvider.get(), this.documentProvider.get());
    }
}
