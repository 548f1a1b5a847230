/*
 * Supplies the presentation Navigator2 for the scan screen from the app-link store, the view-state
 * writer and the QrScanActivity through QRScanActivityModule.provideActivityNavigator. get()
 * resolves the three providers and hands the values to the static provide, keeping nothing between
 * calls. The component builds it with the activity provider from initialize and feeds it to
 * ContainerFactory and ProductFlowNavigatorFactory.
 */
package com.cydaza.movo.presentation.qrscan.injector;

import app.applink.AppLinkStore;
import app.presentation.navigation.Navigator2;
import com.cydaza.movo.presentation.qrscan.QrScanActivity;
import viewstate.ViewStateWriter;

public final class ScanResultFactory implements di.c_2<Navigator2> {
    public final QRScanActivityModule qrScanModule;

    /**
     * In the component, the store and writer providers are wrappers that ask the parent
     * UserComponent on each get().
     */
    public final dagger.internal.Provider<AppLinkStore> appLinkStoreProvider;

    public final dagger.internal.Provider<ViewStateWriter> viewStateWriterProvider;

    public final dagger.internal.Provider<QrScanActivity> activityProvider;

    public ScanResultFactory(QRScanActivityModule qrScanModule, dagger.internal.Provider<AppLinkStore> appLinkStoreProvider, dagger.internal.Provider<ViewStateWriter> viewStateWriterProvider, dagger.internal.Provider<QrScanActivity> activityProvider) {
        this.qrScanModule = qrScanModule;
        this.appLinkStoreProvider = appLinkStoreProvider;
        this.viewStateWriterProvider = viewStateWriterProvider;
        this.activityProvider = activityProvider;
    }

    public static ScanResultFactory create(QRScanActivityModule qrScanModule, dagger.internal.Provider<AppLinkStore> appLinkStoreProvider, dagger.internal.Provider<ViewStateWriter> viewStateWriterProvider, dagger.internal.Provider<QrScanActivity> activityProvider) {
        return new ScanResultFactory(qrScanModule, appLinkStoreProvider, viewStateWriterProvider, activityProvider);
    }

    /**
     * Static form for callers that already hold the values. The module result passes through
     * di.Preconditions2.checkProvidesReturn before it is returned.
     */
    public static Navigator2 provide(QRScanActivityModule qrScanModule, AppLinkStore appLinkStore, ViewStateWriter viewStateWriter, QrScanActivity activity) {
        return di.Preconditions2.checkProvidesReturn(qrScanModule.provideActivityNavigator(appLinkStore, viewStateWriter, activity));
    }

    @Override
    public Navigator2 get() {
        // Resolves in parameter order, store, writer, activity, on every call; the component does
        // not wrap this factory, so each get() ends in another module call.
        return provide(this.qrScanModule, this.appLinkStoreProvider.get(), this.viewStateWriterProvider.get(), this.activityProvider.get());
    }
}
