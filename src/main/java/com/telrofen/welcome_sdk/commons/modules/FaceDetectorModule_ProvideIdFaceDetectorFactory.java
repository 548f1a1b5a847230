/*
 * Dagger-style factory that builds the ID face detector from a FaceDetectorModule and a
 * RecogManager taken from a Provider. get() calls provideInstance(), which fetches the
 * RecogManager and calls the static provideIdFaceDetector(). That method runs the module's
 * provider and passes the result through Preconditions2.checkProvidesReturn. Static counters
 * shared by every instance are rewritten at each step, and one parity check in provideInstance()
 * comes before the return.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeIdFaceDetector;

import di.c_2;
import di.Preconditions2;

import javax.inject.Provider;

public final class FaceDetectorModule_ProvideIdFaceDetectorFactory implements c_2
{
    // Counters that drive the opaque branch checks below.
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    private final FaceDetectorModule module;
    private final Provider<RecogManager> recogManagerProvider;

    public FaceDetectorModule_ProvideIdFaceDetectorFactory(FaceDetectorModule module, Provider<RecogManager> recogManagerProvider)
    {
        this.module = module;
        this.recogManagerProvider = recogManagerProvider;
    }

    public static FaceDetectorModule_ProvideIdFaceDetectorFactory create(FaceDetectorModule module, Provider<RecogManager> recogManagerProvider)
    {
        FaceDetectorModule_ProvideIdFaceDetectorFactory factory = new FaceDetectorModule_ProvideIdFaceDetectorFactory(module, recogManagerProvider);
        primaryCounter = (secondaryCounter + 39) % 128;
        return factory;
    }

    public static IncodeIdFaceDetector provideIdFaceDetector(FaceDetectorModule module, RecogManager recogManager)
    {
        secondaryCounter = (primaryCounter + 39) % 128;
        IncodeIdFaceDetector detector = Preconditions2.checkProvidesReturn(module.provideIdFaceDetector(recogManager));
        secondaryCounter = (primaryCounter + 21) % 128;
        return detector;
    }

    @Override
    public final Object get()
    {
        primaryCounter = (secondaryCounter + 67) % 128;
        IncodeIdFaceDetector detector = provideInstance();
        // primaryCounter here equals secondaryCounter at entry plus 73, mod 128, so adding 55
        // gives entry plus 128. The result is that get() leaves secondaryCounter at the value it
        // had before the call; from the start that is 73 plus 55, 128, which wraps to 0.
        secondaryCounter = (primaryCounter + 55) % 128;
        return detector;
    }

    public final IncodeIdFaceDetector provideInstance()
    {
        primaryCounter = (secondaryCounter + 73) % 128;
        IncodeIdFaceDetector detector = provideIdFaceDetector(this.module, this.recogManagerProvider.get());
        // Traced from the initial counters through get(): primaryCounter is 73 here, so i is 120,
        // even, and the detector is returned. In general i is secondaryCounter at entry plus 120,
        // so it has the same parity as that entry value.
        int i = primaryCounter + 47;
        secondaryCounter = i % 128;
        if (i % 2 != 0) {
            int crash = 58 / 0;
        }
        return detector;
    }
}
