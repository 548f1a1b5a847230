package com.cydaza.movo.presentation.qrscan.injector;

import gpay.GPayLauncherObserver;
import gpay2.GPayPaymentProcessor;

/**
 * Builds the GPayPaymentProcessor from the launcher observer through the module. get() resolves
 * the observer and calls the module on every call. The component passes this factory through
 * gg0.i.a.
 */
public final class SessionFactory implements gg0.c_2<GPayPaymentProcessor> {
    public final QrScanModule qrScanModule;

    public final gg0.f<GPayLauncherObserver> gPayLauncherObserverProvider;

    public SessionFactory(QrScanModule qrScanModule, gg0.f<GPayLauncherObserver> gPayLauncherObserverProvider) {
        this.qrScanModule = qrScanModule;
        this.gPayLauncherObserverProvider = gPayLauncherObserverProvider;
    }

    public static SessionFactory create(QrScanModule qrScanModule, gg0.f<GPayLauncherObserver> gPayLauncherObserverProvider) {
        return new SessionFactory(qrScanModule, gPayLauncherObserverProvider);
    }

    public static GPayPaymentProcessor provide(QrScanModule qrScanModule, GPayLauncherObserver gPayLauncherObserver) {
        return gg0.e_2.e(qrScanModule.provideGPayLauncher(gPayLauncherObserver));
    }

    @Override
    public GPayPaymentProcessor get() {
        return provide(this.qrScanModule, this.gPayLauncherObserverProvider.get());
    }
}
