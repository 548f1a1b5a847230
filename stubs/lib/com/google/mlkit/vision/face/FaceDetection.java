// Stand-in for ML Kit's FaceDetection entry point (face-detection is not served): gives a detector
// for the options (see FaceDetector).
package com.google.mlkit.vision.face;

public final class FaceDetection {
    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector(options);
    }
}
