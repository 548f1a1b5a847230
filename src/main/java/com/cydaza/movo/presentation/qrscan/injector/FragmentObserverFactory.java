package com.cydaza.movo.presentation.qrscan.injector;

import fragments.FragmentObserver;
import gpay.GPayLauncherObserver;

/**
 * Builds the FragmentObserver from the launcher observer through the module. The component hands
 * it the same observer provider object that SessionFactory gets, and get() calls the module anew
 * each time.
 */
public final class FragmentObserverFactory implements gg0.c_2<FragmentObserver> {
    public final QrScanModule qrScanModule;

    public final gg0.f<GPayLauncherObserver> gPayLauncherObserverProvider;

    public FragmentObserverFactory(QrScanModule qrScanModule, gg0.f<GPayLauncherObserver> gPayLauncherObserverProvider) {
        this.qrScanModule = qrScanModule;
        this.gPayLauncherObserverProvider = gPayLauncherObserverProvider;
    }

    public static FragmentObserverFactory create(QrScanModule qrScanModule, gg0.f<GPayLauncherObserver> gPayLauncherObserverProvider) {
        return new FragmentObserverFactory(qrScanModule, gPayLauncherObserverProvider);
    }

    public static FragmentObserver provide(QrScanModule qrScanModule, GPayLauncherObserver gPayLauncherObserver) {
        return gg0.e_2.e(qrScanModule.provideGPayResultHandler(gPayLauncherObserver));
    }

    @Override
    public FragmentObserver get() {
        return provide(this.qrScanModule, this.gPayLauncherObserverProvider.get());
    }
}
