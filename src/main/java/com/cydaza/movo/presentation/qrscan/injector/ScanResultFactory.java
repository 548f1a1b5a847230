package com.cydaza.movo.presentation.qrscan.injector;

import app.applink.AppLinkStore;
import app.presentation.navigation.Navigator2;
import com.cydaza.movo.presentation.qrscan.QrScanActivity;
import viewstate.ViewStateWriter;

/**
 * Navigator2 binding for the scan screen. Only providers are held, so the store, writer and
 * activity are resolved on every get() and the module is asked again each time. No result is kept
 * here.
 */
public final class ScanResultFactory implements gg0.c_2<Navigator2> {
    public final QrScanModule qrScanModule;

    public final gg0.f<AppLinkStore> appLinkStoreProvider;

    public final gg0.f<ViewStateWriter> viewStateWriterProvider;

    public final gg0.f<QrScanActivity> activityProvider;

    public ScanResultFactory(QrScanModule qrScanModule, gg0.f<AppLinkStore> appLinkStoreProvider, gg0.f<ViewStateWriter> viewStateWriterProvider, gg0.f<QrScanActivity> activityProvider) {
        this.qrScanModule = qrScanModule;
        this.appLinkStoreProvider = appLinkStoreProvider;
        this.viewStateWriterProvider = viewStateWriterProvider;
        this.activityProvider = activityProvider;
    }

    public static ScanResultFactory create(QrScanModule qrScanModule, gg0.f<AppLinkStore> appLinkStoreProvider, gg0.f<ViewStateWriter> viewStateWriterProvider, gg0.f<QrScanActivity> activityProvider) {
        return new ScanResultFactory(qrScanModule, appLinkStoreProvider, viewStateWriterProvider, activityProvider);
    }

    /**
     * Static form for callers that already hold the values. The module result passes through
     * gg0.e_2.e before it is returned.
     */
    public static Navigator2 provide(QrScanModule qrScanModule, AppLinkStore appLinkStore, ViewStateWriter viewStateWriter, QrScanActivity activity) {
        return gg0.e_2.e(qrScanModule.provideActivityNavigator(appLinkStore, viewStateWriter, activity));
    }

    @Override
    public Navigator2 get() {
        return provide(this.qrScanModule, this.appLinkStoreProvider.get(), this.viewStateWriterProvider.get(), this.activityProvider.get());
    }
}
