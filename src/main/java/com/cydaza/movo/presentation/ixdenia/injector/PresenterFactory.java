/*
 * Lets a component request the AdyenActionHandler lazily as a Factory. The static providePresenter
 * serves callers that already hold the activity and the build resource.
 */
package com.cydaza.movo.presentation.ixdenia.injector;

import adyen.AdyenActionHandler;
import com.cydaza.movo.presentation.ixdenia.IxdeNiaActivity;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import flavor.AppBuildResource;

/**
 * Supplies AdyenActionHandler through the module's provideIxdeNiaHeaderState, fed with the
 * activity and AppBuildResource. It is unscoped, so each get() calls the module again.
 */
public final class PresenterFactory implements Factory<AdyenActionHandler> {
    public final Provider<IxdeNiaActivity> activityProvider;
    public final Provider<AppBuildResource> featureFlagProvider;
    public final IxdeNiaPresentationModule module;

    public PresenterFactory(IxdeNiaPresentationModule ixdeNiaPresentationModule, Provider<IxdeNiaActivity> provider, Provider<AppBuildResource> provider2) {
        this.module = ixdeNiaPresentationModule;
        this.activityProvider = provider;
        this.featureFlagProvider = provider2;
    }

    public static PresenterFactory create(IxdeNiaPresentationModule ixdeNiaPresentationModule, Provider<IxdeNiaActivity> provider, Provider<AppBuildResource> provider2) {
        return new PresenterFactory(ixdeNiaPresentationModule, provider, provider2);
    }

    public static AdyenActionHandler providePresenter(IxdeNiaPresentationModule ixdeNiaPresentationModule, IxdeNiaActivity ixdeNiaActivity, AppBuildResource appBuildResource) {
        // Delegates to the module, and checkNotNullFromProvides throws NullPointerException if the
        // module returns null. A null handler is therefore never passed on.
        return Preconditions.checkNotNullFromProvides(ixdeNiaPresentationModule.provideIxdeNiaHeaderState(ixdeNiaActivity, appBuildResource));
    }

    @Override
    public AdyenActionHandler get() {
        // Resolves the activity first and AppBuildResource second, matching the module method's
        // parameter order.
        return providePresenter(this.module, this.activityProvider.get(), this.featureFlagProvider.get());
    }
}
