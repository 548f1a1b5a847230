/*
 * Turns a GPayLauncherObserver into the FragmentObserver the wallet activity receives, through the
 * presentation module's bindGPayAuthLauncher.
 */
package com.cydaza.movo.presentation.ixdenia.injector;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import gpay.GPayLauncherObserver;
import app.observer.FragmentObserver;

public final class RepositoryFactory implements Factory<FragmentObserver> {
    public final Provider<GPayLauncherObserver> dataProvider;
    public final IxdeNiaPresentationModule module;

    public RepositoryFactory(IxdeNiaPresentationModule ixdeNiaPresentationModule, Provider<GPayLauncherObserver> provider) {
        this.module = ixdeNiaPresentationModule;
        this.dataProvider = provider;
    }

    public static RepositoryFactory create(IxdeNiaPresentationModule ixdeNiaPresentationModule, Provider<GPayLauncherObserver> provider) {
        return new RepositoryFactory(ixdeNiaPresentationModule, provider);
    }

    public static FragmentObserver provideRepository(IxdeNiaPresentationModule ixdeNiaPresentationModule, GPayLauncherObserver gPayLauncherObserver) {
        // A null result from the module fails here with NullPointerException.
        return Preconditions.checkNotNullFromProvides(ixdeNiaPresentationModule.bindGPayAuthLauncher(gPayLauncherObserver));
    }

    @Override
    public FragmentObserver get() {
        // The wallet component wraps this factory in DoubleCheck, so this runs once per component.
        // The observer it reads is the component's scoped instance.
        return provideRepository(this.module, this.dataProvider.get());
    }
}
