/*
 * A dependency-injection factory that gives out a BarcodeDetector made by LocalModule. get() goes
 * through getInstance(), which fetches the Application from its provider and calls the static
 * createBarcodeDetector helper. That helper calls the module and passes the result through
 * Preconditions2.checkProvidesReturn. The factory keeps no detector of its own, so any reuse has
 * to come from the scope the module declares.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.google.android.gms.vision.barcode.BarcodeDetector;

import di.c_2;
import di.Preconditions2;

import javax.inject.Provider;

public final class LocalModule_CreateBarcodeDetectorFactory implements c_2 {
    /**
     * Counters shared by every instance of this factory; each write stores a sum modulo 128.
     */
    private static int lastState = 1;
    private static int prevState;
    private final Provider<Application> applicationProvider;
    private final LocalModule module;

    public LocalModule_CreateBarcodeDetectorFactory(LocalModule localModule, Provider<Application> provider) {
        this.module = localModule;
        this.applicationProvider = provider;
    }

    public static LocalModule_CreateBarcodeDetectorFactory create(LocalModule localModule, Provider<Application> provider) {
        LocalModule_CreateBarcodeDetectorFactory localModule_CreateBarcodeDetectorFactory = new LocalModule_CreateBarcodeDetectorFactory(localModule, provider);
        int i = prevState + 43;
        lastState = i % 128;
        if (i % 2 != 0) {
            return localModule_CreateBarcodeDetectorFactory;
        }
        throw null;
    }

    public static BarcodeDetector createBarcodeDetector(LocalModule localModule, Application application) {
        prevState = (lastState + 21) % 128;
        // checkProvidesReturn is applied to the module's return value, so the check covers the
        // module method rather than this factory.
        BarcodeDetector detector = Preconditions2.checkProvidesReturn(localModule.createBarcodeDetector(application));
        int i = lastState + 23;
        prevState = i % 128;
        if (i % 2 == 0) {
            return detector;
        }
        throw null;
    }

    @Override
    public final Object get() {
        int i = prevState + 125;
        lastState = i % 128;
        if (i % 2 == 0) {
            getInstance();
            throw null;
        }
        return getInstance();
    }

    public final BarcodeDetector getInstance() {
        prevState = (lastState + 69) % 128;
        // The Application is requested from its provider on every call, not captured at
        // construction, so the provider is consulted each time a detector is made.
        BarcodeDetector createBarcodeDetector = createBarcodeDetector(this.module, this.applicationProvider.get());
        int i = prevState + 21;
        lastState = i % 128;
        if (i % 2 == 0) {
            int i2 = 82 / 0;
        }
        return createBarcodeDetector;
    }
}
