/*
 * Supplies the FragmentObserver by handing a GPayLauncherObserver to
 * QRScanActivityModule.provideGPayResultHandler and checking the result with
 * di.Preconditions2.checkProvidesReturn. get() resolves the observer provider first and then calls
 * the static provide, keeping no value between calls. The component wraps this factory in
 * DoubleCheck.provider and resolves it during injectActivity, so the launcher observer is needed
 * at injection time.
 */
package com.cydaza.movo.presentation.qrscan.injector;

import app.observer.FragmentObserver;
import gpay.GPayLauncherObserver;

public final class FragmentObserverFactory implements di.c_2<FragmentObserver> {
    public final QRScanActivityModule qrScanModule;

    public final dagger.internal.Provider<GPayLauncherObserver> gPayLauncherObserverProvider;

    public FragmentObserverFactory(QRScanActivityModule qrScanModule, dagger.internal.Provider<GPayLauncherObserver> gPayLauncherObserverProvider) {
        this.qrScanModule = qrScanModule;
        this.gPayLauncherObserverProvider = gPayLauncherObserverProvider;
    }

    public static FragmentObserverFactory create(QRScanActivityModule qrScanModule, dagger.internal.Provider<GPayLauncherObserver> gPayLauncherObserverProvider) {
        return new FragmentObserverFactory(qrScanModule, gPayLauncherObserverProvider);
    }

    public static FragmentObserver provide(QRScanActivityModule qrScanModule, GPayLauncherObserver gPayLauncherObserver) {
        return di.Preconditions2.checkProvidesReturn(qrScanModule.provideGPayResultHandler(gPayLauncherObserver));
    }

    @Override
    public FragmentObserver get() {
        return provide(this.qrScanModule, this.gPayLauncherObserverProvider.get());
    }
}
