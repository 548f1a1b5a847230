/*
 * Supplies a selfie face detector to the dependency graph by calling
 * FaceDetectorModule.provideSelfieFaceDetector with a RecogManager. create builds an instance that
 * holds the module and a RecogManager provider. get delegates to
 * provideSelfieFaceDetectorInstance, which pulls a RecogManager from that provider on each call.
 * It hands both to the static provideSelfieFaceDetector, which passes the module's result through
 * Preconditions2.checkProvidesReturn. The static form also serves callers that already hold a
 * RecogManager.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;

import di.c_2;
import di.Preconditions2;

import javax.inject.Provider;

public final class FaceDetectorModule_ProvideSelfieFaceDetectorFactory implements c_2 {
    /**
     * These counters are static, so every instance and every call of this factory reads and writes
     * the same pair. Each update takes its result modulo 128, which keeps both within 0 to 127.
     */
    private static int counterA = 1;
    private static int counterB = 0;
    private final FaceDetectorModule module;

    /**
     * The provider is queried again on each provision rather than stored, so whether callers share
     * one RecogManager depends on how this provider is scoped.
     */
    private final Provider<RecogManager> recogManagerProvider;

    public FaceDetectorModule_ProvideSelfieFaceDetectorFactory(FaceDetectorModule faceDetectorModule, Provider<RecogManager> aProvider) {
        this.module = faceDetectorModule;
        this.recogManagerProvider = aProvider;
    }

    public static FaceDetectorModule_ProvideSelfieFaceDetectorFactory create(FaceDetectorModule faceDetectorModule, Provider<RecogManager> aProvider) {
        FaceDetectorModule_ProvideSelfieFaceDetectorFactory aProvideFaceDetectorFactory = new FaceDetectorModule_ProvideSelfieFaceDetectorFactory(faceDetectorModule, aProvider);
        counterB = (counterA + 95) % 128;
        return aProvideFaceDetectorFactory;
    }

    public static IncodeSelfieFaceDetector provideSelfieFaceDetector(FaceDetectorModule faceDetectorModule, RecogManager aRecogManager) {
        counterA = (counterB + 85) % 128;
        IncodeSelfieFaceDetector aProvideSelfieFaceDetector = Preconditions2.checkProvidesReturn(faceDetectorModule.provideSelfieFaceDetector(aRecogManager));
        int i2 = counterA + 33;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            return aProvideSelfieFaceDetector;
        }
        throw null;
    }

    @Override
    public final Object get() {
        int i = counterA + 75;
        counterB = i % 128;
        if (i % 2 == 0) {
            return provideSelfieFaceDetectorInstance();
        }
        provideSelfieFaceDetectorInstance();
        throw null;
    }

    public final IncodeSelfieFaceDetector provideSelfieFaceDetectorInstance() {
        int i = counterB + 33;
        counterA = i % 128;
        if (i % 2 == 0) {
            provideSelfieFaceDetector(this.module, this.recogManagerProvider.get());
            throw null;
        }
        IncodeSelfieFaceDetector selfieFaceDetector = provideSelfieFaceDetector(this.module, this.recogManagerProvider.get());
        int i2 = counterB + 77;
        counterA = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return selfieFaceDetector;
    }
}
