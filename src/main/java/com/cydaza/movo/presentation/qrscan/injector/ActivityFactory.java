/*
 * Supplies the AppCompatActivity binding for the QR scan graph. It gives the QrScanActivity from
 * the held provider to QRScanActivityModule.provideAppCompatActivity and passes the result through
 * di.Preconditions2.checkProvidesReturn. get() resolves the activity on every call, and the static
 * provide does the same for a caller that already holds one. The component feeds this factory to
 * GPayPresenterFactory.
 */
package com.cydaza.movo.presentation.qrscan.injector;

import androidx.appcompat.app.AppCompatActivity;

import com.cydaza.movo.presentation.qrscan.QrScanActivity;

public final class ActivityFactory implements di.c_2<AppCompatActivity> {
    public final QRScanActivityModule qrScanModule;

    public final dagger.internal.Provider<QrScanActivity> activityProvider;

    public ActivityFactory(QRScanActivityModule qrScanModule, dagger.internal.Provider<QrScanActivity> activityProvider) {
        this.qrScanModule = qrScanModule;
        this.activityProvider = activityProvider;
    }

    public static ActivityFactory create(QRScanActivityModule qrScanModule, dagger.internal.Provider<QrScanActivity> activityProvider) {
        return new ActivityFactory(qrScanModule, activityProvider);
    }

    public static AppCompatActivity provide(QRScanActivityModule qrScanModule, QrScanActivity activity) {
        return di.Preconditions2.checkProvidesReturn(qrScanModule.provideAppCompatActivity(activity));
    }

    @Override
    public AppCompatActivity get() {
        return provide(this.qrScanModule, this.activityProvider.get());
    }
}
