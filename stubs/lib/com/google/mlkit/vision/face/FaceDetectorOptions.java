// Stand-in for ML Kit's FaceDetectorOptions (face-detection is not served): the detector's modes,
// smallest face size and tracking switch.
package com.google.mlkit.vision.face;

/**
 * Options are only stored: the FaceDetector in this stub keeps them but never reads them, so no
 * setting changes what process returns.
 */
public class FaceDetectorOptions {
    public static final int LANDMARK_MODE_ALL = 2;
    public static final int CLASSIFICATION_MODE_ALL = 2;
    public static final int PERFORMANCE_MODE_ACCURATE = 2;

    final int classificationMode;
    final int landmarkMode;
    final int performanceMode;
    final float minFaceSize;
    final boolean trackingEnabled;

    FaceDetectorOptions(int classificationMode, int landmarkMode, int performanceMode, float minFaceSize,
            boolean trackingEnabled) {
        this.classificationMode = classificationMode;
        this.landmarkMode = landmarkMode;
        this.performanceMode = performanceMode;
        this.minFaceSize = minFaceSize;
        this.trackingEnabled = trackingEnabled;
    }

    public static class Builder {
        private int classificationMode = 1;
        private int landmarkMode = 1;
        private int performanceMode = 1;
        private float minFaceSize = 0.1f;
        private boolean trackingEnabled;

        public Builder setClassificationMode(int classificationMode) {
            this.classificationMode = classificationMode;
            return this;
        }

        public Builder setLandmarkMode(int landmarkMode) {
            this.landmarkMode = landmarkMode;
            return this;
        }

        public Builder setPerformanceMode(int performanceMode) {
            this.performanceMode = performanceMode;
            return this;
        }

        public Builder setMinFaceSize(float minFaceSize) {
            this.minFaceSize = minFaceSize;
            return this;
        }

        public Builder enableTracking() {
            this.trackingEnabled = true;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(classificationMode, landmarkMode, performanceMode, minFaceSize, trackingEnabled);
        }
    }
}
