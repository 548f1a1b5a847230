/*
 * Derives the GPayPaymentProcessor from a GPayLauncherObserver through the presentation module's
 * bindGPayLauncher.
 */
package com.cydaza.movo.presentation.ixdenia.injector;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import gpay2.GPayPaymentProcessor;
import gpay.GPayLauncherObserver;

public final class ServiceProviderFactory implements Factory<GPayPaymentProcessor> {
    public final Provider<GPayLauncherObserver> dataProvider;
    public final IxdeNiaPresentationModule module;

    public ServiceProviderFactory(IxdeNiaPresentationModule ixdeNiaPresentationModule, Provider<GPayLauncherObserver> provider) {
        this.module = ixdeNiaPresentationModule;
        this.dataProvider = provider;
    }

    public static ServiceProviderFactory create(IxdeNiaPresentationModule ixdeNiaPresentationModule, Provider<GPayLauncherObserver> provider) {
        return new ServiceProviderFactory(ixdeNiaPresentationModule, provider);
    }

    public static GPayPaymentProcessor provideService(IxdeNiaPresentationModule ixdeNiaPresentationModule, GPayLauncherObserver gPayLauncherObserver) {
        // checkNotNullFromProvides rejects a null result with NullPointerException.
        return Preconditions.checkNotNullFromProvides(ixdeNiaPresentationModule.bindGPayLauncher(gPayLauncherObserver));
    }

    @Override
    public GPayPaymentProcessor get() {
        // Runs once per component under DoubleCheck. The observer it receives is the same scoped
        // instance that RepositoryFactory gets, so the processor and the activity's observer rest
        // on one launcher observer.
        return provideService(this.module, this.dataProvider.get());
    }
}
