/*
 * Fills a QRCodeScanActivity's injected fields from two providers. The VideoStreamingManager is
 * set through the camera activity's injector, and the QRCodeScanPresenter is assigned straight to
 * the activity's field. create builds the injector, and injectMembers asks both providers for
 * values on every call, setting the manager first. Two static counters, shared by all instances,
 * are stepped modulo 128 by each non-constructor method to choose between equivalent branches.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

import com.telrofen.welcome_sdk.ui.camera.CameraActivity_MembersInjector;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodeScanActivity_MembersInjector implements MembersInjector {
    // Rolling counters that pick between the equivalent branches below
    private static int branchState = 0;
    private static int branchSeed = 1;
    private final Provider<QRCodeScanPresenter> qrCodeScanPresenterProvider;
    private final Provider<VideoStreamingManager> videoStreamingManagerProvider;

    /**
     * The first provider supplies the VideoStreamingManager and the second supplies the
     * QRCodeScanPresenter, the reverse of the field order. create takes them in this same order.
     */
    public QRCodeScanActivity_MembersInjector(Provider<VideoStreamingManager> provider, Provider<QRCodeScanPresenter> provider2) {
        this.videoStreamingManagerProvider = provider;
        this.qrCodeScanPresenterProvider = provider2;
    }

    public static MembersInjector<QRCodeScanActivity> create(Provider<VideoStreamingManager> provider, Provider<QRCodeScanPresenter> provider2) {
        QRCodeScanActivity_MembersInjector qRCodeScanActivity_MembersInjector = new QRCodeScanActivity_MembersInjector(provider, provider2);
        // With the starting branchState of 0, i is 97, so branchSeed becomes 97 and the odd value
        // leads to the return.
        int i = branchState + 97;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return qRCodeScanActivity_MembersInjector;
    }

    public static void injectQrCodeScanPresenter(QRCodeScanActivity qRCodeScanActivity, QRCodeScanPresenter qRCodeScanPresenter) {
        // With the starting branchSeed of 1, i is 38 and branchState becomes 38, so the even value
        // takes the plain assignment.
        int i = branchSeed + 37;
        branchState = i % 128;
        if (i % 2 != 0) {
            qRCodeScanActivity.qrCodeScanPresenter = qRCodeScanPresenter;
            int r0 = 38 / 0;
            return;
        }
        qRCodeScanActivity.qrCodeScanPresenter = qRCodeScanPresenter;
    }

    @Override // dagger.MembersInjector
    public final void injectMembers(Object obj) {
        branchState = (branchSeed + 57) % 128;
        // The cast fails with a ClassCastException for anything that is not a QRCodeScanActivity,
        // before any field is set.
        injectMembers((QRCodeScanActivity) obj);
        branchSeed = (branchState + 57) % 128;
    }

    public final void injectMembers(QRCodeScanActivity qRCodeScanActivity) {
        int i = branchSeed + 83;
        branchState = i % 128;
        if (i % 2 != 0) {
            CameraActivity_MembersInjector.injectVideoStreamingManager(qRCodeScanActivity, this.videoStreamingManagerProvider.get());
            injectQrCodeScanPresenter(qRCodeScanActivity, this.qrCodeScanPresenterProvider.get());
            throw null;
        }
        // Values are fetched at injection time, not at construction, so each injection asks both
        // providers again.
        CameraActivity_MembersInjector.injectVideoStreamingManager(qRCodeScanActivity, this.videoStreamingManagerProvider.get());
        injectQrCodeScanPresenter(qRCodeScanActivity, this.qrCodeScanPresenterProvider.get());
        int i2 = branchState + 35;
        branchSeed = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 86 / 0;
        }
    }
}
