package com.cydaza.movo.presentation.qrscan.injector;

import gpay.GPayLauncherObserver;
import gpay2.GPayPaymentProcessor;

/**
 * Builds the GPayPaymentProcessor from the launcher observer through the module. get() resolves
 * the observer and calls the module on every call. The component passes this factory through
 * DoubleCheck.provider.
 */
public final class SessionFactory implements di.c_2<GPayPaymentProcessor> {
    public final QRScanActivityModule qrScanModule;

    public final dagger.internal.Provider<GPayLauncherObserver> gPayLauncherObserverProvider;

    public SessionFactory(QRScanActivityModule qrScanModule, dagger.internal.Provider<GPayLauncherObserver> gPayLauncherObserverProvider) {
        this.qrScanModule = qrScanModule;
        this.gPayLauncherObserverProvider = gPayLauncherObserverProvider;
    }

    public static SessionFactory create(QRScanActivityModule qrScanModule, dagger.internal.Provider<GPayLauncherObserver> gPayLauncherObserverProvider) {
        return new SessionFactory(qrScanModule, gPayLauncherObserverProvider);
    }

    public static GPayPaymentProcessor provide(QRScanActivityModule qrScanModule, GPayLauncherObserver gPayLauncherObserver) {
        return di.Preconditions2.checkProvidesReturn(qrScanModule.provideGPayLauncher(gPayLauncherObserver));
    }

    @Override
    public GPayPaymentProcessor get() {
        return provide(this.qrScanModule, this.gPayLauncherObserverProvider.get());
    }
}
