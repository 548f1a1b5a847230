/*
 * Dagger module that builds a new ID face detector and a new selfie face detector from a
 * RecogManager on each call, since neither method is scoped; each method also updates a static
 * counter.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeIdFaceDetector;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;

import dagger.Provides;

@dagger.Module
public class FaceDetectorModule
{
    // Counters that drive the opaque branch checks below.
    private static int primaryCounter = 1;
    private static int secondaryCounter;

    @Provides
    public IncodeIdFaceDetector provideIdFaceDetector(RecogManager recogManager)
    {
        IncodeIdFaceDetector incodeIdFaceDetector = new IncodeIdFaceDetector(recogManager);
        secondaryCounter = (primaryCounter + 79) % 128;
        return incodeIdFaceDetector;
    }

    @Provides
    public IncodeSelfieFaceDetector provideSelfieFaceDetector(RecogManager recogManager)
    {
        IncodeSelfieFaceDetector incodeSelfieFaceDetector = new IncodeSelfieFaceDetector(recogManager);
        // primaryCounter is private and never assigned in this class, so it stays 1: i is always
        // 108, even, and the division branch is not reached.
        int i = primaryCounter + 107;
        secondaryCounter = i % 128;
        if (i % 2 != 0) {
            int crash = 49 / 0;
        }
        return incodeSelfieFaceDetector;
    }
}
