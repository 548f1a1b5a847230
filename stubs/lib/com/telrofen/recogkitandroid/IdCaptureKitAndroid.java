// Stand-in for the recognition kit's IdCaptureKitAndroid (com.telrofen.recogkitandroid), the
// vendor's native ID detector, which no registry serves. No native engine runs here: every frame
// is reported as showing no ID.
package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;
import android.graphics.Point;

public class IdCaptureKitAndroid {

    public IdCaptureKitAndroid() {
    }

    public IdCaptureKitAndroid(String modelPath, float classificationThreshold, float blurThreshold,
                               float glareThreshold, float sharpnessThreshold) throws RecogKitInitException {
    }

    public void setNumThreads(int numThreads, int mode) {
    }

    /** The version of the detector's model; the stand-in has no model. */
    public String getVersion() {
        return "0";
    }

    public Result captureId(Bitmap bitmap) {
        return captureId(bitmap, true);
    }

    public Result captureId(Bitmap bitmap, boolean checkOrientation) {
        return new Result();
    }

    /** What the detector found in a frame. */
    public static class Result {
        /** How sure the detector is that the frame shows an ID. */
        public float cls;
        public float blur;
        public float glare;
        /** The side of the ID shown, or null. */
        public String side;
        public boolean textPass;
        public boolean barcodePass;
        /** The corners of the ID in the frame, or null when none was found. */
        public Point[] quad;
    }

    /** A barcode the detector found, by its corners. */
    public static class BarcodeQuad {
        public Point[] quad = new Point[0];
    }
}
